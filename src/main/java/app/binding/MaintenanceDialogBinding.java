/*
 * Wraps the maintenance dialog layout as a ViewBinding. inflate builds the view tree and hands it
 * to bind, which finds the ComposeView child by id and keeps it together with the ConstraintLayout
 * root. If that child is missing, bind throws NullPointerException naming the id.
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

public final class MaintenanceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ComposeView maintenanceComposeView;

  private MaintenanceDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ComposeView maintenanceComposeView) {
    this.rootLayout = rootLayout;
    this.maintenanceComposeView = maintenanceComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MaintenanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so calling with attachToParent
    // true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early when a view is missing, leaving id set to the lookup that
    // failed so the message can name it.
    missingId: {
      id = R.id.maintenance_compose_view;
      ComposeView maintenanceComposeView = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceComposeView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MaintenanceDialogBinding((ConstraintLayout) rootView, maintenanceComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
