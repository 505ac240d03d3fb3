/*
 * Gives typed access to the card PIN support form: a RecyclerView, a submit button, and a radio
 * group with a title and three choices for a forgotten, not received or unreadable PIN. inflate
 * builds the tree and bind looks up all seven children in a fixed order, throwing with the first
 * missing id's resource name. The constructor is private, so every instance comes from bind with
 * all views present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.guerdons.prinefen.R;

/**
 * A view binding class for {@code fragment_retrieve_3p_card_pin}.
 */
public final class RetrieveCardPinBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind requires it to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView pinProblemRv;

    public final Button pinProblemSubmitButton;

    public final RadioGroup supportFormRadioGroup;

    public final MaterialTextView supportFormRadioGroupTitle;

    /**
     * The three radio buttons are looked up from the root rather than from the group, so they are
     * found wherever they sit below the root.
     */
    public final RadioButton supportFormForgottenRadio;

    public final RadioButton supportFormNotReceivedRadio;

    public final RadioButton supportFormUnreadableRadio;

    private RetrieveCardPinBinding(ConstraintLayout rootView,
            RecyclerView pinProblemRv,
            Button pinProblemSubmitButton, RadioGroup supportFormRadioGroup,
            MaterialTextView supportFormRadioGroupTitle,
            RadioButton supportFormForgottenRadio,
            RadioButton supportFormNotReceivedRadio,
            RadioButton supportFormUnreadableRadio) {
        this.rootView = rootView;
        this.pinProblemRv = pinProblemRv;
        this.pinProblemSubmitButton = pinProblemSubmitButton;
        this.supportFormRadioGroup = supportFormRadioGroup;
        this.supportFormRadioGroupTitle = supportFormRadioGroupTitle;
        this.supportFormForgottenRadio = supportFormForgottenRadio;
        this.supportFormNotReceivedRadio = supportFormNotReceivedRadio;
        this.supportFormUnreadableRadio = supportFormUnreadableRadio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetrieveCardPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. The addView below
        // attaches the root when requested, which needs parent to be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_retrieve_3p_card_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetrieveCardPinBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the throw after the block names the view that was not
        // found.
        int id;
        // The seven lookups run in field order. Example: if the unreadable radio button is
        // missing, the first six succeed, the seventh breaks out with id at
        // support_form_radio_item_unreadable, and no binding is built.
        missingId: {
            id = R.id.pin_problem_rv;
            RecyclerView pinProblemRv = ViewBindings.findChildViewById(rootView, id);
            if (pinProblemRv == null) {
                break missingId;
            }

            id = R.id.pin_problem_submit_button;
            Button pinProblemSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (pinProblemSubmitButton == null) {
                break missingId;
            }

            id = R.id.support_form_radio_group;
            RadioGroup supportFormRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (supportFormRadioGroup == null) {
                break missingId;
            }

            id = R.id.support_form_radio_group_title_tv;
            MaterialTextView supportFormRadioGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (supportFormRadioGroupTitle == null) {
                break missingId;
            }

            id = R.id.support_form_radio_item_forgotten;
            RadioButton supportFormForgottenRadio = ViewBindings.findChildViewById(rootView, id);
            if (supportFormForgottenRadio == null) {
                break missingId;
            }

            id = R.id.support_form_radio_item_not_received;
            RadioButton supportFormNotReceivedRadio = ViewBindings.findChildViewById(rootView, id);
            if (supportFormNotReceivedRadio == null) {
                break missingId;
            }

            id = R.id.support_form_radio_item_unreadable;
            RadioButton supportFormUnreadableRadio = ViewBindings.findChildViewById(rootView, id);
            if (supportFormUnreadableRadio == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the bound root is a ConstraintLayout.
            return new RetrieveCardPinBinding((ConstraintLayout) rootView, pinProblemRv,
                    pinProblemSubmitButton, supportFormRadioGroup, supportFormRadioGroupTitle,
                    supportFormForgottenRadio, supportFormNotReceivedRadio,
                    supportFormUnreadableRadio);
        }
        // getResourceName expands the id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
