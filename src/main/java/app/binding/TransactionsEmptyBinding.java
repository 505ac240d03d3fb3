/*
 * Wraps the empty-state row layout R.layout.adapter_transactions_empty, which exposes no child
 * views, so the binding carries only its ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.guerdons.prinefen.R;

public final class TransactionsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TransactionsEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params without adding the view.
    View root = inflater.inflate(R.layout.adapter_transactions_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsEmptyBinding bind(@NonNull View rootView) {
    // The only check bind can make is on the argument itself; after it, the cast requires a
    // ConstraintLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TransactionsEmptyBinding((ConstraintLayout) rootView);
  }
}
