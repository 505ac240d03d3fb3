/*
 * Binds a pay-favorites screen with a ScrollView root containing a checkbox with its label, an
 * icon, a title, a message, refuse and validate buttons and two guidelines. inflate creates the
 * tree detached, adds it to the parent only on request and passes it to bind. bind resolves nine
 * children in a fixed order, reuses the root itself as scrollView, and throws with the resource
 * name of the first child it cannot find.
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

public final class PayFavoritesBinding implements ViewBinding {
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
  public final ScrollView scrollView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button validateButton;

  private PayFavoritesBinding(@NonNull final ScrollView rootView,
      @NonNull final CheckBox checkbox, @NonNull final TextView checkboxLabel,
      @NonNull final Guideline endGuide, @NonNull final ImageView icon,
      @NonNull final TextView message, @NonNull final Button refuseButton,
      @NonNull final ScrollView scrollView, @NonNull final Guideline startGuide,
      @NonNull final TextView title, @NonNull final Button validateButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxLabel = checkboxLabel;
    this.endGuide = endGuide;
    this.icon = icon;
    this.message = message;
    this.refuseButton = refuseButton;
    this.scrollView = scrollView;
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
  public static PayFavoritesBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shortcut for a detached root: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFavoritesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches here. addView below does it when attachToParent is true, which
    // then needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_brisavik_pay_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFavoritesBinding bind(@NonNull final View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view. If the refuse
    // button is absent, for example, the first five lookups succeeded and the error names
    // brisavik_pay_favorites_refuse_button.
    missingId: {
      id = R.id.brisavik_pay_favorites_checkbox;
      final CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_favorites_checkbox_label;
      final TextView checkboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLabel == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_favorites_end_guide;
      final Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_favorites_icon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_favorites_message;
      final TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_favorites_refuse_button;
      final Button refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      // No lookup here: scrollView is the root cast to ScrollView, so it and getRoot() return the
      // same object, and this step never takes the missing-id path. A root of another type throws
      // ClassCastException here, before the remaining lookups.
      final ScrollView scrollView = (ScrollView) rootView;

      id = R.id.brisavik_pay_favorites_start_guide;
      final Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_favorites_title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_favorites_validate_button;
      // This is the last lookup, so reaching the constructor call means all nine children were
      // found.
      final Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same instance already held in scrollView.
      return new PayFavoritesBinding((ScrollView) rootView, checkbox, checkboxLabel,
          endGuide, icon, message, refuseButton, scrollView, startGuide, title, validateButton);
    }
    // getResourceName gives the full package:type/name of the id left by the break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
