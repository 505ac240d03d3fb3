/*
 * Gives typed access to a form block with a label, a mandatory marker, an info layout, a text
 * input and its input layout. inflate creates support_text_edit_form_view under an optional parent
 * and passes the root to bind. bind finds the five children in order and throws a
 * NullPointerException naming the first missing id; otherwise it builds the holder around the root
 * as a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SupportTextEditFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The editable field; its text is read here, while the surrounding input container is reached
   * through textInputLayout.
   */
  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialTextView formText;

  @NonNull
  public final MaterialTextView mandatoryText;

  private SupportTextEditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull TextInputEditText textInput,
      @NonNull TextInputLayout textInputLayout, @NonNull MaterialTextView formText,
      @NonNull MaterialTextView mandatoryText) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.formText = formText;
    this.mandatoryText = mandatoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportTextEditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches when asked and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.support_text_edit_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportTextEditFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in this order: info layout, text input, input layout, label, mandatory marker; the
      // first absent id is the one reported.
      id = R.id.support_form_edit_text_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.support_form_text_input;
      // A view under this id that isn't a TextInputEditText throws ClassCastException instead of
      // the missing-view error.
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.support_form_text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.support_form_tv;
      MaterialTextView formText = ViewBindings.findChildViewById(rootView, id);
      if (formText == null) {
        break missingId;
      }

      id = R.id.support_form_tv_mandatory;
      MaterialTextView mandatoryText = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryText == null) {
        break missingId;
      }

      // The root cast comes only after every lookup passes, so a root of another type fails here.
      return new SupportTextEditFormBinding((ConstraintLayout) rootView, infoLayout, textInput,
          textInputLayout, formText, mandatoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
