/*
 * Gives typed access to a pending email-check screen: a main button and description, a manual
 * layout with its own button and description, and a resend button. inflate builds
 * fragment_card_attachment_check_email_pending under an optional parent and passes the root to
 * bind. bind requires all six children and stops at the first one missing, throwing a
 * NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PelnoVexEmailCheckPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button pendingButton;

  @NonNull
  public final TextView pendingDescription;

  @NonNull
  public final Button manualButton;

  @NonNull
  public final TextView manualDescription;

  @NonNull
  public final ConstraintLayout manualLayout;

  @NonNull
  public final Button resendButton;

  private PelnoVexEmailCheckPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button pendingButton, @NonNull TextView pendingDescription,
      @NonNull Button manualButton, @NonNull TextView manualDescription,
      @NonNull ConstraintLayout manualLayout, @NonNull Button resendButton) {
    this.rootView = rootView;
    this.pendingButton = pendingButton;
    this.pendingDescription = pendingDescription;
    this.manualButton = manualButton;
    this.manualDescription = manualDescription;
    this.manualLayout = manualLayout;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelnoVexEmailCheckPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_attachment_check_email_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelnoVexEmailCheckPendingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The main button is checked first and the resend button last; with several ids missing, the
      // first in this order is the one reported.
      id = R.id.fragment_card_attachment_email_check_pending_button;
      Button pendingButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingButton == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_check_pending_description;
      TextView pendingDescription = ViewBindings.findChildViewById(rootView, id);
      if (pendingDescription == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_check_pending_manual_button;
      Button manualButton = ViewBindings.findChildViewById(rootView, id);
      if (manualButton == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_check_pending_manual_description;
      TextView manualDescription = ViewBindings.findChildViewById(rootView, id);
      if (manualDescription == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_check_pending_manual_layout;
      // A view with this id that is not a ConstraintLayout fails with ClassCastException, not the
      // missing-view error.
      ConstraintLayout manualLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualLayout == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_check_pending_resend_button;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The root is cast only now, after all six lookups, so a wrong root type surfaces here.
      return new PelnoVexEmailCheckPendingBinding((ConstraintLayout) rootView, pendingButton,
          pendingDescription, manualButton, manualDescription, manualLayout, resendButton);
    }
    // Reached only through a break, with id set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
