/*
 * Binds the fragment_card_attachment_email_verification layout to the fields of this class, which
 * are a button, an email input with its container, and three text labels. inflate inflates that
 * layout and delegates to bind. bind looks up the six views in a fixed order and throws a
 * NullPointerException naming the first resource id it cannot find. The object holds only view
 * references, and nothing in it changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.guerdons.prinefen.R;

/**
 * The inflated layout's name differs from the class name, so renaming one does not rename the
 * other.
 */
public final class FragmentPelnoVexEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button verificationButton;

  /**
   * This is the editable view, while emailContainer is its enclosing TextInputLayout, which is
   * looked up under a separate id.
   */
  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextView emailDescription;

  @NonNull
  public final TextView emailHelp;

  @NonNull
  public final TextView emailLabel;

  /**
   * Keeps the references exactly as bind passes them, without checking them again.
   */
  private FragmentPelnoVexEmailVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button verificationButton, @NonNull TextInputEditText emailField,
      @NonNull TextInputLayout emailContainer, @NonNull TextView emailDescription,
      @NonNull TextView emailHelp, @NonNull TextView emailLabel) {
    this.rootView = rootView;
    this.verificationButton = verificationButton;
    this.emailField = emailField;
    this.emailContainer = emailContainer;
    this.emailDescription = emailDescription;
    this.emailHelp = emailHelp;
    this.emailLabel = emailLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelnoVexEmailVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_attachment_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelnoVexEmailVerificationBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, so that after a break, the message names the view
    // that was absent.
    int id;
    missingId: {
      // The order of the checks decides which id is reported when several are missing. Here the
      // button is checked first, ahead of the input fields.
      id = R.id.fragment_card_attachment_email_verification_button;
      Button verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_verification_description_email;
      // The field's id ends in description_email, while the description label below uses
      // email_description, so the two ids are easy to swap.
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_verification_email_container;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_verification_email_description;
      TextView emailDescription = ViewBindings.findChildViewById(rootView, id);
      if (emailDescription == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_verification_email_help;
      TextView emailHelp = ViewBindings.findChildViewById(rootView, id);
      if (emailHelp == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_verification_email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentPelnoVexEmailVerificationBinding((ConstraintLayout) rootView,
          verificationButton, emailField, emailContainer, emailDescription, emailHelp, emailLabel);
    }
    // Reached only after a break, so getResourceName receives the id that was not found and turns
    // it into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
