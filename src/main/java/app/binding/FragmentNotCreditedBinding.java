/*
 * Binds the fragment_not_credited layout to typed fields: a description, two buttons, a text-input
 * field with its layout, and three labels. inflate inflates the layout and delegates to bind,
 * which looks up each required view in field order. bind stops at the first missing one by
 * throwing a NullPointerException that names its resource id. Instances only hold references, and
 * no state is shared between them.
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
 * Each public field is guaranteed non-null, because bind reaches the private constructor only
 * after all eight lookups have succeeded.
 */
public final class FragmentNotCreditedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button faqButton;

  /**
   * This is the editable view, and fieldLayout is its separate container, found under its own id
   * rather than through field.
   */
  @NonNull
  public final TextInputEditText field;

  @NonNull
  public final TextInputLayout fieldLayout;

  @NonNull
  public final TextView fieldLimit;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final Button submitButton;

  /**
   * Stores references unchecked; bind has already checked each one for null.
   */
  private FragmentNotCreditedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Button faqButton, @NonNull TextInputEditText field,
      @NonNull TextInputLayout fieldLayout, @NonNull TextView fieldLimit,
      @NonNull TextView fieldName, @NonNull TextView mandatory, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.description = description;
    this.faqButton = faqButton;
    this.field = field;
    this.fieldLayout = fieldLayout;
    this.fieldLimit = fieldLimit;
    this.fieldName = fieldName;
    this.mandatory = mandatory;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotCreditedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and, when asked, attaches through addView afterwards, which means
    // parent cannot be null in that case.
    View root = inflater.inflate(R.layout.fragment_not_credited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotCreditedBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that it always holds the id currently being searched.
    int id;
    // The lookups run in field order, so when several views are absent, the one checked earliest
    // is reported. For example, if both the FAQ button and the submit button were missing, the
    // message names not_credited_faq_button.
    missingId: {
      id = R.id.not_credited_description;
      // findChildViewById searches the root's descendants only, never the root itself.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.not_credited_faq_button;
      Button faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.not_credited_field;
      TextInputEditText field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.not_credited_field_layout;
      TextInputLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }

      id = R.id.not_credited_field_limit;
      TextView fieldLimit = ViewBindings.findChildViewById(rootView, id);
      if (fieldLimit == null) {
        break missingId;
      }

      id = R.id.not_credited_field_name;
      TextView fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.not_credited_mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.not_credited_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentNotCreditedBinding((ConstraintLayout) rootView, description, faqButton,
          field, fieldLayout, fieldLimit, fieldName, mandatory, submitButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. It is reached
    // only after a break, so id holds the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
