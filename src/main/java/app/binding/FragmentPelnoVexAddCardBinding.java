/*
 * Binds the add-card form layout, a ConstraintLayout root holding two labelled text inputs, a
 * description and an add button, to typed final fields. inflate creates the root from its layout
 * resource and passes it to bind, which resolves the eight children by id and constructs the
 * binding only if every one exists. A missing child stops the lookup at that point and surfaces as
 * a NullPointerException carrying the id's resource name.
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

public final class FragmentPelnoVexAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addCardButton;

  /**
   * Each input appears twice: the TextInputEditText is looked up under one id and the matching
   * TextInputLayout under another; both are required and are held as distinct fields.
   */
  @NonNull
  public final TextInputEditText cardIdentifierEditText;

  @NonNull
  public final TextInputLayout cardIdentifierInput;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final TextInputEditText registrationNumberEditText;

  @NonNull
  public final TextInputLayout registrationNumberInput;

  @NonNull
  public final TextView registrationNumberLabel;

  /**
   * Called only from bind; arguments are positional and several share a type, so two TextViews or
   * two TextInputEditTexts passed in swapped order would still compile.
   */
  private FragmentPelnoVexAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addCardButton, @NonNull TextInputEditText cardIdentifierEditText,
      @NonNull TextInputLayout cardIdentifierInput, @NonNull TextView cardLabel,
      @NonNull TextView cardDescription, @NonNull TextInputEditText registrationNumberEditText,
      @NonNull TextInputLayout registrationNumberInput,
      @NonNull TextView registrationNumberLabel) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.cardIdentifierEditText = cardIdentifierEditText;
    this.cardIdentifierInput = cardIdentifierInput;
    this.cardLabel = cardLabel;
    this.cardDescription = cardDescription;
    this.registrationNumberEditText = registrationNumberEditText;
    this.registrationNumberInput = registrationNumberInput;
    this.registrationNumberLabel = registrationNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload; callers pass a parent, or null with attachToParent false.
   */
  @NonNull
  public static FragmentPelnoVexAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root itself is returned; when attachToParent is
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_card_attachment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelnoVexAddCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, and the first one that returns null ends the
    // block with id still pointing at it. For example, a missing description is reported even if
    // the registration views after it are also missing.
    missingId: {
      id = R.id.fragment_card_attachment_add_card_button;
      Button addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_add_card_card_identifier_edit_text;
      TextInputEditText cardIdentifierEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardIdentifierEditText == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_add_card_card_identifier_input;
      TextInputLayout cardIdentifierInput = ViewBindings.findChildViewById(rootView, id);
      if (cardIdentifierInput == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_add_card_card_label;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_add_card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_add_card_registration_number_edit_text;
      TextInputEditText registrationNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumberEditText == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_add_card_registration_number_input;
      TextInputLayout registrationNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumberInput == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_add_card_registration_number_label;
      TextView registrationNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumberLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentPelnoVexAddCardBinding((ConstraintLayout) rootView, addCardButton,
          cardIdentifierEditText, cardIdentifierInput, cardLabel, cardDescription,
          registrationNumberEditText, registrationNumberInput, registrationNumberLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException with the resource name, not a null return, so callers get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
