/*
 * Wraps the newer support form layout as a ViewBinding holding a ComposeView and an included
 * toolbar. bind finds the toolbar view by id and wraps it with CommonToolbarBinding.bind, then
 * finds the ComposeView. If either lookup returns null, bind throws NullPointerException naming
 * the missing id. inflate attaches the view to the parent only on request and always ends in bind.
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

public final class SupportFormNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Nested binding for the included toolbar, built from the view found at common_toolbar.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final ComposeView supportComposeView;

  private SupportFormNewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CommonToolbarBinding toolbar, @NonNull ComposeView supportComposeView) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.supportComposeView = supportComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SupportFormNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFormNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support_form_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFormNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_toolbar;
      // Found as a plain View and handed whole to CommonToolbarBinding.bind, which builds the
      // nested binding from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      id = R.id.support_compose_view;
      ComposeView supportComposeView = ViewBindings.findChildViewById(rootView, id);
      if (supportComposeView == null) {
        break missingId;
      }

      return new SupportFormNewBinding((ConstraintLayout) rootView, binding_toolbar,
          supportComposeView);
    }
    // id still holds the last lookup tried, so the message names either the toolbar or the compose
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
