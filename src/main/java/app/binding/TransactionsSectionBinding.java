/*
 * Binds a section header row: a FrameLayout root containing one TextView label. inflate builds
 * R.layout.adapter_transactions_section, and bind resolves the label by ID. If the label is
 * absent, bind throws a NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class TransactionsSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sectionLabel;

  private TransactionsSectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_transactions_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is assigned inside the argument, so it is already set when the null check breaks
      // out.
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id = R.id.transaction_section_label);
      if (sectionLabel == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout; the label was found by searching beneath it.
      return new TransactionsSectionBinding((FrameLayout) rootView, sectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
