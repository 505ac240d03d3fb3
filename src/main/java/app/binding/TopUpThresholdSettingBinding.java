/*
 * Gives typed access to the views of the top-up threshold setting screen built from
 * R.layout.activity_top_up_threshold_setting, whose root is a ConstraintLayout. Both inflate
 * overloads build the tree and hand it to bind. bind looks up thirteen ids in a fixed order, wraps
 * the included toolbar in a CommonToolbarBinding, and then calls the private constructor. The
 * first absent id stops bind with a NullPointerException naming that id, so a returned binding has
 * every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Built only from bind; every field is final and set once in the constructor.
 */
public final class TopUpThresholdSettingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  /**
   * A nested binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  /**
   * horizontalShadow and verticalShadow are held as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View horizontalShadow;

  @NonNull
  public final ConstraintLayout topUpCardAssociationDescription;

  @NonNull
  public final LinearLayout topUpCardAssociationHeader;

  @NonNull
  public final ImageView topUpCardInfoIcon;

  @NonNull
  public final TextView topUpCardInfoText;

  @NonNull
  public final TextView topUpCardInfoTextTitle;

  @NonNull
  public final ImageView topUpConfirmationSubtitleBanner;

  @NonNull
  public final TextView topUpThresholdSettingDescription;

  @NonNull
  public final TextView topUpThresholdSettingDescriptionTitle;

  /**
   * Guidelines are zero-size ConstraintLayout helpers; moving one at runtime moves every view
   * constrained to it.
   */
  @NonNull
  public final Guideline topUpThresholdSettingEndGuide;

  @NonNull
  public final Guideline topUpThresholdSettingStartGuide;

  @NonNull
  public final View verticalShadow;

  private TopUpThresholdSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding commonToolbar, @NonNull View horizontalShadow,
      @NonNull ConstraintLayout topUpCardAssociationDescription,
      @NonNull LinearLayout topUpCardAssociationHeader, @NonNull ImageView topUpCardInfoIcon,
      @NonNull TextView topUpCardInfoText, @NonNull TextView topUpCardInfoTextTitle,
      @NonNull ImageView topUpConfirmationSubtitleBanner,
      @NonNull TextView topUpThresholdSettingDescription,
      @NonNull TextView topUpThresholdSettingDescriptionTitle,
      @NonNull Guideline topUpThresholdSettingEndGuide,
      @NonNull Guideline topUpThresholdSettingStartGuide, @NonNull View verticalShadow) {
    this.root = rootView;
    this.commonToolbar = commonToolbar;
    this.horizontalShadow = horizontalShadow;
    this.topUpCardAssociationDescription = topUpCardAssociationDescription;
    this.topUpCardAssociationHeader = topUpCardAssociationHeader;
    this.topUpCardInfoIcon = topUpCardInfoIcon;
    this.topUpCardInfoText = topUpCardInfoText;
    this.topUpCardInfoTextTitle = topUpCardInfoTextTitle;
    this.topUpConfirmationSubtitleBanner = topUpConfirmationSubtitleBanner;
    this.topUpThresholdSettingDescription = topUpThresholdSettingDescription;
    this.topUpThresholdSettingDescriptionTitle = topUpThresholdSettingDescriptionTitle;
    this.topUpThresholdSettingEndGuide = topUpThresholdSettingEndGuide;
    this.topUpThresholdSettingStartGuide = topUpThresholdSettingStartGuide;
    this.verticalShadow = verticalShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Overload with no parent: nothing is attached, and with a null parent the inflater has no
   * parent from which to build layout params for the root.
   */
  @NonNull
  public static TopUpThresholdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpThresholdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root that bind expects; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_top_up_threshold_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as its root is a ConstraintLayout containing
   * all thirteen ids.
   */
  @NonNull
  public static TopUpThresholdSettingBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so the failing id survives the break and reaches the error
    // message.
    int id;
    missingId: {
      id = R.id.common_toolbar;
      // The toolbar include is found as a plain View and bound afterwards. Any exception
      // CommonToolbarBinding.bind throws leaves this method directly and skips the missingId path
      // below.
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_commonToolbar = CommonToolbarBinding.bind(commonToolbar);

      id = R.id.horizontal_shadow;
      View horizontalShadow = ViewBindings.findChildViewById(rootView, id);
      if (horizontalShadow == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_description;
      ConstraintLayout topUpCardAssociationDescription = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationDescription == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_header;
      LinearLayout topUpCardAssociationHeader = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationHeader == null) {
        break missingId;
      }

      id = R.id.top_up_card_info_icon;
      ImageView topUpCardInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardInfoIcon == null) {
        break missingId;
      }

      id = R.id.top_up_card_info_text;
      TextView topUpCardInfoText = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardInfoText == null) {
        break missingId;
      }

      id = R.id.top_up_card_info_text_title;
      TextView topUpCardInfoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardInfoTextTitle == null) {
        break missingId;
      }

      id = R.id.top_up_confirmation_subtitle_banner;
      ImageView topUpConfirmationSubtitleBanner = ViewBindings.findChildViewById(rootView, id);
      if (topUpConfirmationSubtitleBanner == null) {
        break missingId;
      }

      id = R.id.top_up_threshold_setting_description;
      TextView topUpThresholdSettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (topUpThresholdSettingDescription == null) {
        break missingId;
      }

      id = R.id.top_up_threshold_setting_description_title;
      TextView topUpThresholdSettingDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (topUpThresholdSettingDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.top_up_threshold_setting_end_guide;
      Guideline topUpThresholdSettingEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (topUpThresholdSettingEndGuide == null) {
        break missingId;
      }

      id = R.id.top_up_threshold_setting_start_guide;
      Guideline topUpThresholdSettingStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (topUpThresholdSettingStartGuide == null) {
        break missingId;
      }

      // Last lookup. For example, if every other view exists and only vertical_shadow is absent,
      // id equals R.id.vertical_shadow at the break, and the message ends with that resource's
      // name.
      id = R.id.vertical_shadow;
      View verticalShadow = ViewBindings.findChildViewById(rootView, id);
      if (verticalShadow == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups pass, so a wrong root type surfaces
      // as a ClassCastException rather than the missing-id error.
      return new TopUpThresholdSettingBinding((ConstraintLayout) rootView, binding_commonToolbar,
          horizontalShadow, topUpCardAssociationDescription, topUpCardAssociationHeader,
          topUpCardInfoIcon, topUpCardInfoText, topUpCardInfoTextTitle,
          topUpConfirmationSubtitleBanner, topUpThresholdSettingDescription,
          topUpThresholdSettingDescriptionTitle, topUpThresholdSettingEndGuide,
          topUpThresholdSettingStartGuide, verticalShadow);
    }
    // Converts the numeric id into its full resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException, which is the type callers must catch when bind
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
