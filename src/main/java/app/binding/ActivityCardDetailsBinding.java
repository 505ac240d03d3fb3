/*
 * Binds the activity_card_details layout, which exposes a FrameLayout and an included toolbar, to
 * typed fields. inflate inflates the layout and delegates to bind. bind looks up the FrameLayout
 * and the toolbar in that order, wraps the toolbar in its own CommonToolbarBinding, and throws a
 * NullPointerException naming the first id it cannot find. The root is expected to be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class ActivityCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailsRoot;

  @NonNull
  public final CommonToolbarBinding toolbar;

  private ActivityCardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailsRoot, @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.detailsRoot = detailsRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the caller's attachToParent choice is applied by the explicit
    // addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break exits to the throw, with id still set to the lookup that failed; reaching the return
    // means both views were found.
    missingId: {
      id = R.id.card_details_root;
      FrameLayout detailsRoot = ViewBindings.findChildViewById(rootView, id);
      if (detailsRoot == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding checks its own children, so a broken toolbar layout throws from inside
      // that call rather than here.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException.
      return new ActivityCardDetailsBinding((LinearLayout) rootView, detailsRoot, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
