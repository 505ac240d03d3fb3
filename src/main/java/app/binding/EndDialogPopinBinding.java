/*
 * Turns the end-dialog popin layout into a typed object that exposes its root ConstraintLayout and
 * one ComposeView. inflate builds the view tree and passes it to bind. bind looks up the
 * ComposeView by ID and either returns the wrapper or throws an exception that names the missing
 * ID.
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

public final class EndDialogPopinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView endOfServiceComposeView;

  private EndDialogPopinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView endOfServiceComposeView) {
    this.rootView = rootView;
    this.endOfServiceComposeView = endOfServiceComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndDialogPopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while attaching
    // stays optional; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.end_dialog_fragment_popin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndDialogPopinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.end_of_service_compose_view;
      ComposeView endOfServiceComposeView = ViewBindings.findChildViewById(rootView, id);
      if (endOfServiceComposeView == null) {
        break missingId;
      }

      return new EndDialogPopinBinding((ConstraintLayout) rootView, endOfServiceComposeView);
    }
    // Reached only by the break, so id still holds the ComposeView's ID, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
