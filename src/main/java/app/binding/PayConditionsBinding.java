/*
 * Binds a pay-conditions screen whose root is a ScrollView holding a checkbox with its label, an
 * icon, a title, a message, refuse and validate buttons and two guidelines. inflate builds the
 * tree without attaching it, optionally adds it to the parent, and passes it to bind. bind
 * resolves the nine children in a fixed order. The first lookup that returns null ends the search
 * and puts that resource name into a NullPointerException; otherwise all views go into one holder
 * with final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class PayConditionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView checkboxLabel;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button refuseButton;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button validateButton;

  private PayConditionsBinding(@NonNull final ScrollView rootView,
      @NonNull final CheckBox checkbox, @NonNull final TextView checkboxLabel,
      @NonNull final Guideline endGuide, @NonNull final ImageView icon,
      @NonNull final TextView message, @NonNull final Button refuseButton,
      @NonNull final Guideline startGuide, @NonNull final TextView title,
      @NonNull final Button validateButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxLabel = checkboxLabel;
    this.endGuide = endGuide;
    this.icon = icon;
    this.message = message;
    this.refuseButton = refuseButton;
    this.startGuide = startGuide;
    this.title = title;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayConditionsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shortcut for a root placed in no parent. With a null parent, the inflater has no parent to
    // build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayConditionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false stops the inflater from attaching, and the addView below attaches only on
    // request, so a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_brisavik_pay_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayConditionsBinding bind(@NonNull final View rootView) {
    int id;
    // id always holds the id being tried, so a break reports that view. For example, if the
    // checkbox and its label are found but the end guide is missing, the error names
    // brisavik_pay_conditions_end_guide.
    missingId: {
      id = R.id.brisavik_pay_conditions_checkbox;
      final CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_conditions_checkbox_label;
      final TextView checkboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLabel == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_conditions_end_guide;
      // Guidelines are looked up like any other child, so a layout without this one makes bind
      // throw.
      final Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_conditions_icon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_conditions_message;
      final TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_conditions_refuse_button;
      final Button refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_conditions_start_guide;
      final Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_conditions_title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_conditions_validate_button;
      final Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ScrollView. The
      // cast runs only after every lookup succeeded.
      return new PayConditionsBinding((ScrollView) rootView, checkbox, checkboxLabel, endGuide, icon, message, refuseButton, startGuide, title, validateButton);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/name form
    // for the error.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
