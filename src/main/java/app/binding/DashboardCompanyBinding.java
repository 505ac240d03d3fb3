/*
 * Binds a ConstraintLayout layout whose one required child is a ComposeView. inflate creates the
 * tree detached, adds it to the parent only when asked, and bind checks for that child before
 * wrapping the root.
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

public final class DashboardCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private DashboardCompanyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCompanyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params,
    // so a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_dashboard_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCompanyBinding bind(@NonNull final View rootView) {
    final ComposeView composeView;
    final int id = R.id.dashboardCompanyComposeView;
    composeView = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup no labelled block is needed. The error carries the full resource name
    // of dashboardCompanyComposeView.
    if (composeView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new DashboardCompanyBinding((ConstraintLayout) rootView, composeView);
  }
}
