/*
 * Gives typed access to the card registration screen: labelled text inputs for the card number and
 * the registration number, a mandatory-field notice, a validation button, and start and end
 * guidelines. inflate builds the tree and calls bind, which looks up each of the ten child views
 * in a fixed order and stops at the first one that is missing. The constructor is private, so bind
 * is the only way to get an instance, and every field it sets has been checked as non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.guerdons.prinefen.R;

/**
 * A view binding class for {@code activity_card_registration}.
 */
public final class CardRegistrationBinding implements ViewBinding {
    /**
     * The inflated root; its ConstraintLayout type is enforced by the cast in bind.
     */
    private final ConstraintLayout rootView;

    public final TextInputLayout cardNumberContainer;

    public final MaterialTextView cardNumberLabel;

    public final TextInputEditText cardNumberValue;

    public final Guideline endGuide;

    public final MaterialTextView mandatoryFieldPolicy;

    public final TextInputLayout registrationNumberContainer;

    public final MaterialTextView registrationNumberLabel;

    public final TextInputEditText registrationNumberValue;

    public final Guideline startGuide;

    public final MaterialButton validationButton;

    private CardRegistrationBinding(ConstraintLayout rootView,
            TextInputLayout cardNumberContainer, MaterialTextView cardNumberLabel,
            TextInputEditText cardNumberValue, Guideline endGuide,
            MaterialTextView mandatoryFieldPolicy, TextInputLayout registrationNumberContainer,
            MaterialTextView registrationNumberLabel, TextInputEditText registrationNumberValue,
            Guideline startGuide, MaterialButton validationButton) {
        this.rootView = rootView;
        this.cardNumberContainer = cardNumberContainer;
        this.cardNumberLabel = cardNumberLabel;
        this.cardNumberValue = cardNumberValue;
        this.endGuide = endGuide;
        this.mandatoryFieldPolicy = mandatoryFieldPolicy;
        this.registrationNumberContainer = registrationNumberContainer;
        this.registrationNumberLabel = registrationNumberLabel;
        this.registrationNumberValue = registrationNumberValue;
        this.startGuide = startGuide;
        this.validationButton = validationButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and comes back
        // detached; the caller has to place it in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. The addView below
        // attaches the root when asked, which needs parent to be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_card_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardRegistrationBinding bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up, so after a break it names the first
        // missing view.
        int id;
        // Each check breaks out of this labelled block on a null lookup, and the return inside it
        // runs only when all ten views are found. Example: if the registration number label is
        // missing, the first six lookups succeed, id is left at
        // card_registration_registration_number_label, and the exception names that id.
        missingId: {
            id = R.id.card_registration_card_number_container;
            TextInputLayout cardNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberContainer == null) {
                break missingId;
            }

            id = R.id.card_registration_card_number_label;
            MaterialTextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberLabel == null) {
                break missingId;
            }

            id = R.id.card_registration_card_number_value;
            TextInputEditText cardNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberValue == null) {
                break missingId;
            }

            // Guidelines are views too and are checked like the visible children.
            id = R.id.card_registration_end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.card_registration_mandatory_field_policy;
            MaterialTextView mandatoryFieldPolicy = ViewBindings.findChildViewById(rootView, id);
            if (mandatoryFieldPolicy == null) {
                break missingId;
            }

            id = R.id.card_registration_registration_number_container;
            TextInputLayout registrationNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberContainer == null) {
                break missingId;
            }

            id = R.id.card_registration_registration_number_label;
            MaterialTextView registrationNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberLabel == null) {
                break missingId;
            }

            id = R.id.card_registration_registration_number_value;
            TextInputEditText registrationNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberValue == null) {
                break missingId;
            }

            id = R.id.card_registration_start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.card_registration_validation_button;
            MaterialButton validationButton = ViewBindings.findChildViewById(rootView, id);
            if (validationButton == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
            return new CardRegistrationBinding((ConstraintLayout) rootView, cardNumberContainer,
                    cardNumberLabel, cardNumberValue, endGuide, mandatoryFieldPolicy,
                    registrationNumberContainer, registrationNumberLabel, registrationNumberValue,
                    startGuide, validationButton);
        }
        // Reached only through a break. getResourceName converts the stored id to its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
