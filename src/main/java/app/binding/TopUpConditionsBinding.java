/*
 * Wraps the top-up conditions screen in a typed object rooted at a LinearLayout. It exposes a
 * RecyclerView, title, message, icon, two Guidelines, and refuse and validate controls. Both
 * inflate overloads end in bind, which looks up the eight views by ID and throws on the first
 * missing one; otherwise bind builds the binding through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class TopUpConditionsBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot as a LinearLayout; the cast in bind guarantees that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, so the caller must supply
   * both before it can show any items.
   */
  @NonNull
  public final RecyclerView topUpConditionRecycleView;

  /**
   * A ConstraintLayout Guideline, an invisible helper view; it is bound like any other view and
   * must exist in the layout even though nothing draws it.
   */
  @NonNull
  public final Guideline topUpConditionsEndGuide;

  @NonNull
  public final ImageView topUpConditionsIcon;

  @NonNull
  public final TextView topUpConditionsMessage;

  @NonNull
  public final Guideline topUpConditionsStartGuide;

  @NonNull
  public final TextView topUpConditionsTitle;

  /**
   * The refuse control is typed as TextView while validate is a Button; making both Buttons in the
   * layout still satisfies this field, since Button extends TextView.
   */
  @NonNull
  public final TextView topupConditionsRefuseButton;

  @NonNull
  public final Button topupConditionsValidateButton;

  private TopUpConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView topUpConditionRecycleView, @NonNull Guideline topUpConditionsEndGuide,
      @NonNull ImageView topUpConditionsIcon, @NonNull TextView topUpConditionsMessage,
      @NonNull Guideline topUpConditionsStartGuide, @NonNull TextView topUpConditionsTitle,
      @NonNull TextView topupConditionsRefuseButton,
      @NonNull Button topupConditionsValidateButton) {
    this.rootView = rootView;
    this.topUpConditionRecycleView = topUpConditionRecycleView;
    this.topUpConditionsEndGuide = topUpConditionsEndGuide;
    this.topUpConditionsIcon = topUpConditionsIcon;
    this.topUpConditionsMessage = topUpConditionsMessage;
    this.topUpConditionsStartGuide = topUpConditionsStartGuide;
    this.topUpConditionsTitle = topUpConditionsTitle;
    this.topupConditionsRefuseButton = topupConditionsRefuseButton;
    this.topupConditionsValidateButton = topupConditionsValidateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that passes a null parent and no attach, so the root gets no layout params from a
   * parent at inflation.
   */
  @NonNull
  public static TopUpConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_top_up_conditions with attach false, so the returned view is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_top_up_conditions, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpConditionsBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup; for example, if the message view is missing, id equals
    // top_up_conditions_message at the break, and the error names it.
    int id;
    missingId: {
      id = R.id.top_up_condition_recycle_view;
      RecyclerView topUpConditionRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (topUpConditionRecycleView == null) {
        break missingId;
      }

      id = R.id.top_up_conditions_end_guide;
      Guideline topUpConditionsEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (topUpConditionsEndGuide == null) {
        break missingId;
      }

      id = R.id.top_up_conditions_icon;
      ImageView topUpConditionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (topUpConditionsIcon == null) {
        break missingId;
      }

      id = R.id.top_up_conditions_message;
      TextView topUpConditionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (topUpConditionsMessage == null) {
        break missingId;
      }

      id = R.id.top_up_conditions_start_guide;
      Guideline topUpConditionsStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (topUpConditionsStartGuide == null) {
        break missingId;
      }

      id = R.id.top_up_conditions_title;
      TextView topUpConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (topUpConditionsTitle == null) {
        break missingId;
      }

      id = R.id.topup_conditions_refuse_button;
      TextView topupConditionsRefuseButton = ViewBindings.findChildViewById(rootView, id);
      if (topupConditionsRefuseButton == null) {
        break missingId;
      }

      id = R.id.topup_conditions_validate_button;
      Button topupConditionsValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (topupConditionsValidateButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups, so a wrong root class shows
      // up as ClassCastException only when every child exists.
      return new TopUpConditionsBinding((LinearLayout) rootView, topUpConditionRecycleView,
          topUpConditionsEndGuide, topUpConditionsIcon, topUpConditionsMessage,
          topUpConditionsStartGuide, topUpConditionsTitle, topupConditionsRefuseButton,
          topupConditionsValidateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
