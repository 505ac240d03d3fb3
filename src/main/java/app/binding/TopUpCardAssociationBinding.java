/*
 * Wraps the top-up card association screen in a typed object rooted at a ConstraintLayout and
 * exposes twenty-four views. These are four TextInputEditText inputs, four TextInputLayout
 * containers and their labels, plus a continue button, header, description, title, info texts, a
 * ScrollView and two shadow views. Both inflate overloads end in bind, which finds every view by
 * ID in a fixed order and throws on the first one that is absent. The constructor is called only
 * from bind, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.guerdons.prinefen.R;

public final class TopUpCardAssociationBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout, and bind enforces that type with a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under horizontal_shadow passes the lookup.
   */
  @NonNull
  public final View horizontalShadow;

  /**
   * Nested scroll container found under the ID scrollView; lookups search only below the root, and
   * the root is a ConstraintLayout, so this field and getRoot are always different views.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText topUpCardAssociationCardNumber;

  @NonNull
  public final TextView topUpCardAssociationCardNumberLabel;

  /**
   * Plain Button; this class sets no listeners, so any click handling is attached by whoever holds
   * the binding.
   */
  @NonNull
  public final Button topUpCardAssociationContinueButton;

  /**
   * The CVV, card number, expiration date and holder name inputs are all TextInputEditText, and
   * each has its own TextInputLayout field and TextView label field.
   */
  @NonNull
  public final TextInputEditText topUpCardAssociationCvv;

  @NonNull
  public final TextInputLayout topUpCardAssociationCvvContainer;

  @NonNull
  public final ImageView topUpCardAssociationCvvInfo;

  @NonNull
  public final TextView topUpCardAssociationCvvLabel;

  @NonNull
  public final TextInputEditText topUpCardAssociationDateExpiration;

  /**
   * This child is typed as ConstraintLayout, so a different layout class under
   * top_up_card_association_description fails with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout topUpCardAssociationDescription;

  @NonNull
  public final TextInputLayout topUpCardAssociationExpirationDateContainer;

  @NonNull
  public final TextView topUpCardAssociationExpirationDateLabel;

  @NonNull
  public final LinearLayout topUpCardAssociationHeader;

  @NonNull
  public final TextInputLayout topUpCardAssociationHolderContainer;

  @NonNull
  public final TextView topUpCardAssociationHolderLabel;

  @NonNull
  public final TextInputEditText topUpCardAssociationHolderName;

  @NonNull
  public final TextView topUpCardAssociationMandatoryFieldsText;

  @NonNull
  public final TextView topUpCardAssociationTitle;

  @NonNull
  public final ImageView topUpCardInfoIcon;

  @NonNull
  public final TextView topUpCardInfoText;

  @NonNull
  public final TextView topUpCardInfoTextTitle;

  @NonNull
  public final TextInputLayout topUpCardSettingCardNumberContainer;

  /**
   * Second plain View and the last one bound, so its absence is reported only when all
   * twenty-three earlier IDs resolved.
   */
  @NonNull
  public final View verticalShadow;

  /**
   * Private constructor that takes the root plus twenty-four views in bind's lookup order; it only
   * stores references and relies on bind for the non-null values.
   */
  private TopUpCardAssociationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalShadow, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText topUpCardAssociationCardNumber,
      @NonNull TextView topUpCardAssociationCardNumberLabel,
      @NonNull Button topUpCardAssociationContinueButton,
      @NonNull TextInputEditText topUpCardAssociationCvv,
      @NonNull TextInputLayout topUpCardAssociationCvvContainer,
      @NonNull ImageView topUpCardAssociationCvvInfo,
      @NonNull TextView topUpCardAssociationCvvLabel,
      @NonNull TextInputEditText topUpCardAssociationDateExpiration,
      @NonNull ConstraintLayout topUpCardAssociationDescription,
      @NonNull TextInputLayout topUpCardAssociationExpirationDateContainer,
      @NonNull TextView topUpCardAssociationExpirationDateLabel,
      @NonNull LinearLayout topUpCardAssociationHeader,
      @NonNull TextInputLayout topUpCardAssociationHolderContainer,
      @NonNull TextView topUpCardAssociationHolderLabel,
      @NonNull TextInputEditText topUpCardAssociationHolderName,
      @NonNull TextView topUpCardAssociationMandatoryFieldsText,
      @NonNull TextView topUpCardAssociationTitle, @NonNull ImageView topUpCardInfoIcon,
      @NonNull TextView topUpCardInfoText, @NonNull TextView topUpCardInfoTextTitle,
      @NonNull TextInputLayout topUpCardSettingCardNumberContainer, @NonNull View verticalShadow) {
    this.rootView = rootView;
    this.horizontalShadow = horizontalShadow;
    this.scrollView = scrollView;
    this.topUpCardAssociationCardNumber = topUpCardAssociationCardNumber;
    this.topUpCardAssociationCardNumberLabel = topUpCardAssociationCardNumberLabel;
    this.topUpCardAssociationContinueButton = topUpCardAssociationContinueButton;
    this.topUpCardAssociationCvv = topUpCardAssociationCvv;
    this.topUpCardAssociationCvvContainer = topUpCardAssociationCvvContainer;
    this.topUpCardAssociationCvvInfo = topUpCardAssociationCvvInfo;
    this.topUpCardAssociationCvvLabel = topUpCardAssociationCvvLabel;
    this.topUpCardAssociationDateExpiration = topUpCardAssociationDateExpiration;
    this.topUpCardAssociationDescription = topUpCardAssociationDescription;
    this.topUpCardAssociationExpirationDateContainer = topUpCardAssociationExpirationDateContainer;
    this.topUpCardAssociationExpirationDateLabel = topUpCardAssociationExpirationDateLabel;
    this.topUpCardAssociationHeader = topUpCardAssociationHeader;
    this.topUpCardAssociationHolderContainer = topUpCardAssociationHolderContainer;
    this.topUpCardAssociationHolderLabel = topUpCardAssociationHolderLabel;
    this.topUpCardAssociationHolderName = topUpCardAssociationHolderName;
    this.topUpCardAssociationMandatoryFieldsText = topUpCardAssociationMandatoryFieldsText;
    this.topUpCardAssociationTitle = topUpCardAssociationTitle;
    this.topUpCardInfoIcon = topUpCardInfoIcon;
    this.topUpCardInfoText = topUpCardInfoText;
    this.topUpCardInfoTextTitle = topUpCardInfoTextTitle;
    this.topUpCardSettingCardNumberContainer = topUpCardSettingCardNumberContainer;
    this.verticalShadow = verticalShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent the inflater cannot build layout
   * params for the root, so its layout_ attributes are dropped and whatever container it is added
   * to supplies default params.
   */
  @NonNull
  public static TopUpCardAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_top_up_card_association; parent may be null only when attachToParent is
   * false, since addView is called on it directly.
   */
  @NonNull
  public static TopUpCardAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root itself, which bind needs; with
    // true, it would return parent instead.
    View root = inflater.inflate(R.layout.activity_top_up_card_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach happens before binding, so a missing-view exception leaves the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Resolves all twenty-four views in declaration order and returns the binding; it throws
   * NullPointerException for the first ID with no matching view below rootView.
   */
  @NonNull
  public static TopUpCardAssociationBinding bind(@NonNull View rootView) {
    // Last ID tried; it is read after a break to name the missing view.
    int id;
    // Every null check breaks out of this labeled block, and the block ends in a return, so only a
    // break reaches the throw.
    missingId: {
      id = R.id.horizontal_shadow;
      View horizontalShadow = ViewBindings.findChildViewById(rootView, id);
      if (horizontalShadow == null) {
        break missingId;
      }

      // The camel-case ID scrollView is looked up the same way as the underscore IDs; renaming it
      // in the layout means renaming the R.id reference here too.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_card_number;
      TextInputEditText topUpCardAssociationCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationCardNumber == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_card_number_label;
      TextView topUpCardAssociationCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_continue_button;
      Button topUpCardAssociationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationContinueButton == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_cvv;
      TextInputEditText topUpCardAssociationCvv = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationCvv == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_cvv_container;
      TextInputLayout topUpCardAssociationCvvContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationCvvContainer == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_cvv_info;
      ImageView topUpCardAssociationCvvInfo = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationCvvInfo == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_cvv_label;
      TextView topUpCardAssociationCvvLabel = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationCvvLabel == null) {
        break missingId;
      }

      // The input ID reads date_expiration, while the container and label IDs read
      // expiration_date; each must match the layout exactly or its lookup returns null.
      id = R.id.top_up_card_association_date_expiration;
      TextInputEditText topUpCardAssociationDateExpiration = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationDateExpiration == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_description;
      ConstraintLayout topUpCardAssociationDescription = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationDescription == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_expiration_date_container;
      TextInputLayout topUpCardAssociationExpirationDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationExpirationDateContainer == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_expiration_date_label;
      TextView topUpCardAssociationExpirationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationExpirationDateLabel == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_header;
      LinearLayout topUpCardAssociationHeader = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationHeader == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_holder_container;
      TextInputLayout topUpCardAssociationHolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationHolderContainer == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_holder_label;
      TextView topUpCardAssociationHolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationHolderLabel == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_holder_name;
      TextInputEditText topUpCardAssociationHolderName = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationHolderName == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_mandatory_fields_text;
      TextView topUpCardAssociationMandatoryFieldsText = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationMandatoryFieldsText == null) {
        break missingId;
      }

      id = R.id.top_up_card_association_title;
      TextView topUpCardAssociationTitle = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardAssociationTitle == null) {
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

      // The only ID here with the setting prefix; a layout that renames it to the association
      // prefix would fail this lookup.
      id = R.id.top_up_card_setting_card_number_container;
      TextInputLayout topUpCardSettingCardNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUpCardSettingCardNumberContainer == null) {
        break missingId;
      }

      // Final lookup: for example, a layout lacking only vertical_shadow passes twenty-three
      // checks, then breaks with id set to vertical_shadow, and the message ends in that entry
      // name.
      id = R.id.vertical_shadow;
      View verticalShadow = ViewBindings.findChildViewById(rootView, id);
      if (verticalShadow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a root of another
      // class fails here with ClassCastException, not with the missing-view exception.
      return new TopUpCardAssociationBinding((ConstraintLayout) rootView, horizontalShadow,
          scrollView, topUpCardAssociationCardNumber, topUpCardAssociationCardNumberLabel,
          topUpCardAssociationContinueButton, topUpCardAssociationCvv,
          topUpCardAssociationCvvContainer, topUpCardAssociationCvvInfo,
          topUpCardAssociationCvvLabel, topUpCardAssociationDateExpiration,
          topUpCardAssociationDescription, topUpCardAssociationExpirationDateContainer,
          topUpCardAssociationExpirationDateLabel, topUpCardAssociationHeader,
          topUpCardAssociationHolderContainer, topUpCardAssociationHolderLabel,
          topUpCardAssociationHolderName, topUpCardAssociationMandatoryFieldsText,
          topUpCardAssociationTitle, topUpCardInfoIcon, topUpCardInfoText, topUpCardInfoTextTitle,
          topUpCardSettingCardNumberContainer, verticalShadow);
    }
    // Turns the numeric ID into its package:type/entry name, so the NullPointerException message
    // identifies the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
