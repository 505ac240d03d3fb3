/*
 * Binds a layout whose root is a single TextView, so the root is the only view exposed and no
 * child lookups are needed. bind checks rootView for null itself and then casts it to TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterStringItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private AdapterStringItemViewBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static AdapterStringItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the TextView root is returned, not the parent. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_string_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStringItemViewBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView". A root that is
    // not a TextView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterStringItemViewBinding((TextView) rootView);
  }
}
