/*
 * Binds the fragment_card_attachment_error layout to a single ComposeView field, so that Compose
 * content can be placed inside a view-based screen. inflate inflates the layout and delegates to
 * bind. bind requires the add_card_error_compose_view child and throws a NullPointerException
 * naming that id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class FragmentPelnoVexErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A classic view that hosts Compose content, which the caller supplies separately, since this
   * binding only stores the reference.
   */
  @NonNull
  public final ComposeView errorView;

  private FragmentPelnoVexErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelnoVexErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_attachment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelnoVexErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_card_error_compose_view;
      // findChildViewById searches descendants, so the ComposeView must sit below the root rather
      // than be the root.
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, and any other type throws ClassCastException.
      return new FragmentPelnoVexErrorBinding((ConstraintLayout) rootView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
