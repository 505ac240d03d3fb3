/*
 * Binds the adapter_cgu layout, a checkbox and a text label, to typed fields. It has only the
 * three-argument inflate, so callers must always pass a parent choice. inflate inflates the layout
 * and delegates to bind, which checks the checkbox and then the label. bind throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.guerdons.prinefen.R;

/**
 * Both public fields are non-null in every instance, because only bind constructs it, and bind
 * does so only after both lookups succeed.
 */
public final class AdapterCguBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox topUpConditionsCheckbox;

  @NonNull
  public final TextView topUpConditionsLabel;

  private AdapterCguBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox topUpConditionsCheckbox,
      @NonNull TextView topUpConditionsLabel) {
    this.rootView = rootView;
    this.topUpConditionsCheckbox = topUpConditionsCheckbox;
    this.topUpConditionsLabel = topUpConditionsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_cgu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCguBinding bind(@NonNull View rootView) {
    int id;
    // The label's id is top_up_conditions_checkbox_label while its field is topUpConditionsLabel,
    // so a change to either name must keep this mapping in step.
    missingId: {
      id = R.id.top_up_conditions_checkbox;
      MaterialCheckBox topUpConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (topUpConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.top_up_conditions_checkbox_label;
      TextView topUpConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (topUpConditionsLabel == null) {
        break missingId;
      }

      return new AdapterCguBinding((ConstraintLayout) rootView, topUpConditionsCheckbox,
          topUpConditionsLabel);
    }
    // This is reached only through a break, when id holds the lookup that returned null.
    // getResourceName converts that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
