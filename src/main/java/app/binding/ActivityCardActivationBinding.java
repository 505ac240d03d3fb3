/*
 * Binds the views of the activity_card_activation layout to typed fields so callers can reach them
 * without repeated lookups. Callers either call inflate, which inflates the layout and then calls
 * bind, or call bind on a view that already exists. bind looks up each required child by resource
 * id and fails fast with a NullPointerException naming the first id it cannot find. The shared
 * common_toolbar child gets its own nested CommonToolbarBinding, and the finished object only
 * holds references and never updates them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Once construction succeeds, every public field is non-null, because bind is the only path to the
 * private constructor and it checks each lookup first.
 */
public final class ActivityCardActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextInputLayout panContainer;

  @NonNull
  public final MaterialTextView panLabel;

  @NonNull
  public final TextInputEditText panValue;

  /**
   * Refers to the same object as rootView, since bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final MaterialButton validationButton;

  /**
   * Nested binding for the included toolbar, so its children are reached as toolbar.<field> rather
   * than being looked up again.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * Stores references as given without checking them; bind has already verified each one.
   */
  private ActivityCardActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuide, @NonNull TextView message, @NonNull TextInputLayout panContainer,
      @NonNull MaterialTextView panLabel, @NonNull TextInputEditText panValue,
      @NonNull ConstraintLayout container, @NonNull Guideline startGuide,
      @NonNull MaterialButton validationButton, @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.endGuide = endGuide;
    this.message = message;
    this.panContainer = panContainer;
    this.panLabel = panLabel;
    this.panValue = panValue;
    this.container = container;
    this.startGuide = startGuide;
    this.validationButton = validationButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root-level layout_ attributes have no parent to resolve
    // against, so the caller must supply layout params when adding the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // done manually below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardActivationBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a failed lookup it names exactly the view
    // that was missing.
    int id;
    // Any break leaves this block before the return and falls through to the throw below. The
    // lookups run in a fixed order, so when several views are absent only the first one is
    // reported.
    missingId: {
      id = R.id.card_activation_end_guide;
      // findChildViewById searches only the root's descendants, so an id placed on the root itself
      // would not match here.
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.card_activation_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.card_activation_pan_container;
      TextInputLayout panContainer = ViewBindings.findChildViewById(rootView, id);
      if (panContainer == null) {
        break missingId;
      }

      id = R.id.card_activation_pan_label;
      MaterialTextView panLabel = ViewBindings.findChildViewById(rootView, id);
      if (panLabel == null) {
        break missingId;
      }

      id = R.id.card_activation_pan_value;
      TextInputEditText panValue = ViewBindings.findChildViewById(rootView, id);
      if (panValue == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.card_activation_start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.card_activation_validation_button;
      MaterialButton validationButton = ViewBindings.findChildViewById(rootView, id);
      if (validationButton == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      // Fetched as a plain View because CommonToolbarBinding.bind runs its own checks on the
      // toolbar's children and may throw its own missing-id error.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      return new ActivityCardActivationBinding((ConstraintLayout) rootView, endGuide, message,
          panContainer, panLabel, panValue, container, startGuide, validationButton,
          binding_toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name so that the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
