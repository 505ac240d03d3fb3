/*
 * Holds typed references to the thirteen child views of the fragment_top_up_pending layout, whose
 * root is a ConstraintLayout. inflate builds the tree detached, optionally adds it to the parent,
 * and passes it to bind. bind resolves every child by id in a fixed order, stops at the first miss
 * and throws with that id's resource name. Otherwise it constructs the binding, whose fields are
 * final and non-null.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.guerdons.prinefen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTopUpPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind applies no cast to it, so a view of any class carrying this
   * id is accepted.
   */
  @NonNull
  public final View horizontalShadow;

  @NonNull
  public final ConstraintLayout cardAssociationDescription;

  @NonNull
  public final LinearLayout cardAssociationHeader;

  @NonNull
  public final ImageView cardInfoIcon;

  @NonNull
  public final TextView cardInfoText;

  @NonNull
  public final TextView cardInfoTextTitle;

  @NonNull
  public final ImageView confirmationSubtitleBanner;

  /**
   * Its class must be the Material LinearProgressIndicator, because bind casts to that type.
   */
  @NonNull
  public final LinearProgressIndicator pendingProgressBar;

  @NonNull
  public final TextView thresholdSettingDescription;

  @NonNull
  public final TextView thresholdSettingDescriptionTitle;

  /**
   * Holds the Guideline under the threshold-setting end-guide id; bind requires this exact class
   * for that id.
   */
  @NonNull
  public final Guideline thresholdSettingEndGuide;

  @NonNull
  public final Guideline thresholdSettingStartGuide;

  /**
   * Like horizontalShadow, this field is looked up without a cast and accepts any View.
   */
  @NonNull
  public final View verticalShadow;

  private FragmentTopUpPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalShadow, @NonNull ConstraintLayout cardAssociationDescription,
      @NonNull LinearLayout cardAssociationHeader, @NonNull ImageView cardInfoIcon,
      @NonNull TextView cardInfoText, @NonNull TextView cardInfoTextTitle,
      @NonNull ImageView confirmationSubtitleBanner,
      @NonNull LinearProgressIndicator pendingProgressBar,
      @NonNull TextView thresholdSettingDescription,
      @NonNull TextView thresholdSettingDescriptionTitle,
      @NonNull Guideline thresholdSettingEndGuide, @NonNull Guideline thresholdSettingStartGuide,
      @NonNull View verticalShadow) {
    this.rootView = rootView;
    this.horizontalShadow = horizontalShadow;
    this.cardAssociationDescription = cardAssociationDescription;
    this.cardAssociationHeader = cardAssociationHeader;
    this.cardInfoIcon = cardInfoIcon;
    this.cardInfoText = cardInfoText;
    this.cardInfoTextTitle = cardInfoTextTitle;
    this.confirmationSubtitleBanner = confirmationSubtitleBanner;
    this.pendingProgressBar = pendingProgressBar;
    this.thresholdSettingDescription = thresholdSettingDescription;
    this.thresholdSettingDescriptionTitle = thresholdSettingDescriptionTitle;
    this.thresholdSettingEndGuide = thresholdSettingEndGuide;
    this.thresholdSettingStartGuide = thresholdSettingStartGuide;
    this.verticalShadow = verticalShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpPendingBinding bind(@NonNull View rootView) {
    int id;
    // Runs thirteen lookups in field order, and a missing view anywhere breaks out with id still
    // set to that view's id. For example, if only top_up_pending_progress_bar is absent, the first
    // seven lookups succeed and the exception names that progress bar id.
    missingId: {
      id = R.id.horizontal_shadow;
      // No cast is needed here, because findChildViewById already returns View.
      View horizontalShadow = ViewBindings.findChildViewById(rootView, id);
      if (horizontalShadow == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_description;
      ConstraintLayout cardAssociationDescription = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardAssociationDescription == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_header;
      LinearLayout cardAssociationHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardAssociationHeader == null) {
        break missingId;
      }

      id = R.id.top_up_card_info_icon;
      ImageView cardInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardInfoIcon == null) {
        break missingId;
      }

      id = R.id.top_up_card_info_text;
      TextView cardInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardInfoText == null) {
        break missingId;
      }

      id = R.id.top_up_card_info_text_title;
      TextView cardInfoTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardInfoTextTitle == null) {
        break missingId;
      }

      id = R.id.top_up_confirmation_subtitle_banner;
      ImageView confirmationSubtitleBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirmationSubtitleBanner == null) {
        break missingId;
      }

      id = R.id.top_up_pending_progress_bar;
      // A view of another class under this id throws ClassCastException here instead of the
      // missing-view exception.
      LinearProgressIndicator pendingProgressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pendingProgressBar == null) {
        break missingId;
      }

      id = R.id.top_up_threshold_setting_description;
      TextView thresholdSettingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thresholdSettingDescription == null) {
        break missingId;
      }

      id = R.id.top_up_threshold_setting_description_title;
      TextView thresholdSettingDescriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thresholdSettingDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.top_up_threshold_setting_end_guide;
      Guideline thresholdSettingEndGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (thresholdSettingEndGuide == null) {
        break missingId;
      }

      id = R.id.top_up_threshold_setting_start_guide;
      Guideline thresholdSettingStartGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (thresholdSettingStartGuide == null) {
        break missingId;
      }

      id = R.id.vertical_shadow;
      View verticalShadow = ViewBindings.findChildViewById(rootView, id);
      if (verticalShadow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a wrong root
      // class surfaces here.
      return new FragmentTopUpPendingBinding((ConstraintLayout) rootView, horizontalShadow,
          cardAssociationDescription, cardAssociationHeader, cardInfoIcon, cardInfoText,
          cardInfoTextTitle, confirmationSubtitleBanner, pendingProgressBar,
          thresholdSettingDescription, thresholdSettingDescriptionTitle, thresholdSettingEndGuide,
          thresholdSettingStartGuide, verticalShadow);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTopUpPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so that bind receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_top_up_pending, parent, false);
    // Callers that ask to attach must pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
