/*
 * Wraps the inflated problem-report layout, whose root is a LinearLayout, and exposes its 29 child
 * views as typed public fields so callers reach them without repeated lookups. Callers either
 * inflate the layout through one of the inflate overloads or hand an already inflated root to
 * bind, and both paths end in bind. bind resolves every child by resource id in a fixed order. It
 * constructs the binding only when all of them are present; otherwise it reports the first missing
 * id through a NullPointerException. The resulting object holds no state beyond these final view
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.guerdons.prinefen.R;

/**
 * Holds one final reference per required view; instances exist only through bind, because the
 * constructor is private.
 */
public final class AffiliateReportProblemBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor and cannot be null on a built
   * binding, since bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final RadioButton contactLessContactButton;

  @NonNull
  public final RadioButton contactLessContactlessButton;

  @NonNull
  public final RadioGroup contactLessGroup;

  @NonNull
  public final TextView contactLessQuestionLabel;

  @NonNull
  public final Button problemButton;

  /**
   * The date entry is held as its TextInputLayout container rather than an inner edit text, so
   * callers reach the editable field through this container.
   */
  @NonNull
  public final TextInputLayout problemDateLayout;

  @NonNull
  public final TextView problemDateLabel;

  @NonNull
  public final TextView problemDateSubtitle;

  @NonNull
  public final RadioGroup problemDebitGroup;

  @NonNull
  public final RadioButton problemDebitNegativeButton;

  @NonNull
  public final RadioButton problemDebitPositiveButton;

  @NonNull
  public final TextView problemDebitQuestionLabel;

  @NonNull
  public final TextView problemDetailsLabel;

  @NonNull
  public final TextView problemMandatoryText;

  @NonNull
  public final TextView problemMerchantAddress;

  @NonNull
  public final TextView problemMerchantName;

  @NonNull
  public final TextView problemMerchantNameSecondary;

  @NonNull
  public final TextView problemMerchantWebsite;

  @NonNull
  public final RadioGroup problemTypeGroup;

  @NonNull
  public final RadioButton problemTypeMerchantRefusalButton;

  @NonNull
  public final RadioButton problemTypeNotWorkingButton;

  @NonNull
  public final TextView problemTypeQuestionLabel;

  @NonNull
  public final RadioButton registerTypeAtmButton;

  @NonNull
  public final RadioButton registerTypeCashierButton;

  @NonNull
  public final RadioButton registerTypeDontKnowButton;

  @NonNull
  public final RadioButton registerTypeDriveButton;

  @NonNull
  public final TextView registerTypeLabel;

  @NonNull
  public final RadioGroup registerTypeRadioGroup;

  @NonNull
  public final RadioButton registerTypeWebButton;

  /**
   * Private and called only from bind, after every argument has been checked for null; it does no
   * work beyond storing the references.
   */
  private AffiliateReportProblemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton contactLessContactButton,
      @NonNull RadioButton contactLessContactlessButton, @NonNull RadioGroup contactLessGroup,
      @NonNull TextView contactLessQuestionLabel, @NonNull Button problemButton,
      @NonNull TextInputLayout problemDateLayout, @NonNull TextView problemDateLabel,
      @NonNull TextView problemDateSubtitle, @NonNull RadioGroup problemDebitGroup,
      @NonNull RadioButton problemDebitNegativeButton,
      @NonNull RadioButton problemDebitPositiveButton,
      @NonNull TextView problemDebitQuestionLabel, @NonNull TextView problemDetailsLabel,
      @NonNull TextView problemMandatoryText, @NonNull TextView problemMerchantAddress,
      @NonNull TextView problemMerchantName, @NonNull TextView problemMerchantNameSecondary,
      @NonNull TextView problemMerchantWebsite, @NonNull RadioGroup problemTypeGroup,
      @NonNull RadioButton problemTypeMerchantRefusalButton,
      @NonNull RadioButton problemTypeNotWorkingButton,
      @NonNull TextView problemTypeQuestionLabel,
      @NonNull RadioButton registerTypeAtmButton, @NonNull RadioButton registerTypeCashierButton,
      @NonNull RadioButton registerTypeDontKnowButton, @NonNull RadioButton registerTypeDriveButton,
      @NonNull TextView registerTypeLabel, @NonNull RadioGroup registerTypeRadioGroup,
      @NonNull RadioButton registerTypeWebButton) {
    // Arguments are positional and many share a type, so two RadioButtons or TextViews swapped at
    // the call site would still compile and silently land in the wrong fields.
    this.rootView = rootView;
    this.contactLessContactButton = contactLessContactButton;
    this.contactLessContactlessButton = contactLessContactlessButton;
    this.contactLessGroup = contactLessGroup;
    this.contactLessQuestionLabel = contactLessQuestionLabel;
    this.problemButton = problemButton;
    this.problemDateLayout = problemDateLayout;
    this.problemDateLabel = problemDateLabel;
    this.problemDateSubtitle = problemDateSubtitle;
    this.problemDebitGroup = problemDebitGroup;
    this.problemDebitNegativeButton = problemDebitNegativeButton;
    this.problemDebitPositiveButton = problemDebitPositiveButton;
    this.problemDebitQuestionLabel = problemDebitQuestionLabel;
    this.problemDetailsLabel = problemDetailsLabel;
    this.problemMandatoryText = problemMandatoryText;
    this.problemMerchantAddress = problemMerchantAddress;
    this.problemMerchantName = problemMerchantName;
    this.problemMerchantNameSecondary = problemMerchantNameSecondary;
    this.problemMerchantWebsite = problemMerchantWebsite;
    this.problemTypeGroup = problemTypeGroup;
    this.problemTypeMerchantRefusalButton = problemTypeMerchantRefusalButton;
    this.problemTypeNotWorkingButton = problemTypeNotWorkingButton;
    this.problemTypeQuestionLabel = problemTypeQuestionLabel;
    this.registerTypeAtmButton = registerTypeAtmButton;
    this.registerTypeCashierButton = registerTypeCashierButton;
    this.registerTypeDontKnowButton = registerTypeDontKnowButton;
    this.registerTypeDriveButton = registerTypeDriveButton;
    this.registerTypeLabel = registerTypeLabel;
    this.registerTypeRadioGroup = registerTypeRadioGroup;
    this.registerTypeWebButton = registerTypeWebButton;
  }

  /**
   * Satisfies ViewBinding with the covariant LinearLayout type, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and false, so the root is neither attached anywhere nor
   * given layout params from a parent.
   */
  @NonNull
  public static AffiliateReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static AffiliateReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent, when present, to build the root's
    // layout params, and it returns the inflated root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_affiliate_report_problem, parent, false);
    // Attaching is done here after inflation; with attachToParent false the caller must place the
    // returned root in a hierarchy itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 29 required children of rootView by id, one after another, and stops at the first
   * that is absent. Each findChildViewById result is assigned to a typed local, so a view whose
   * class does not match that type fails with a ClassCastException at the assignment rather than
   * later at use.
   */
  @NonNull
  public static AffiliateReportProblemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labelled block lets every failed check jump with break straight past the return to the
    // error path, carrying the id of the view that was not found.
    missingId: {
      // For example, if this first radio button is absent, id still holds its value when the break
      // fires, and the exception names this id even if later views are missing too.
      id = R.id.affiliate_report_contact_less_contact;
      RadioButton contactLessContactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactLessContactButton == null) {
        break missingId;
      }

      id = R.id.affiliate_report_contact_less_contactless;
      RadioButton contactLessContactlessButton = ViewBindings.findChildViewById(rootView, id);
      if (contactLessContactlessButton == null) {
        break missingId;
      }

      // Group and button lookups are independent: bind checks only that each id exists somewhere
      // below the root, not that a radio button sits inside a particular group.
      id = R.id.affiliate_report_contact_less_group;
      RadioGroup contactLessGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactLessGroup == null) {
        break missingId;
      }

      id = R.id.affiliate_report_contact_less_question_label;
      TextView contactLessQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLessQuestionLabel == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_button;
      Button problemButton = ViewBindings.findChildViewById(rootView, id);
      if (problemButton == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_date;
      TextInputLayout problemDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemDateLayout == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_date_label;
      TextView problemDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (problemDateLabel == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_date_subtitle;
      TextView problemDateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (problemDateSubtitle == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_debit_group;
      RadioGroup problemDebitGroup = ViewBindings.findChildViewById(rootView, id);
      if (problemDebitGroup == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_debit_negative_button;
      RadioButton problemDebitNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (problemDebitNegativeButton == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_debit_positive_button;
      RadioButton problemDebitPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (problemDebitPositiveButton == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_debit_question_label;
      TextView problemDebitQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (problemDebitQuestionLabel == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_details_label;
      TextView problemDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (problemDetailsLabel == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_mandatory_text;
      TextView problemMandatoryText = ViewBindings.findChildViewById(rootView, id);
      if (problemMandatoryText == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_merchant_address;
      TextView problemMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (problemMerchantAddress == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_merchant_name;
      TextView problemMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (problemMerchantName == null) {
        break missingId;
      }

      // The secondary merchant name has its own id and field and is resolved separately from
      // problemMerchantName, so both must exist in the layout.
      id = R.id.affiliate_report_problem_merchant_name_secondary;
      TextView problemMerchantNameSecondary = ViewBindings.findChildViewById(rootView, id);
      if (problemMerchantNameSecondary == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_merchant_website;
      TextView problemMerchantWebsite = ViewBindings.findChildViewById(rootView, id);
      if (problemMerchantWebsite == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_type_group;
      RadioGroup problemTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeGroup == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_type_merchant_refusal;
      RadioButton problemTypeMerchantRefusalButton = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeMerchantRefusalButton == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_type_not_working;
      RadioButton problemTypeNotWorkingButton = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeNotWorkingButton == null) {
        break missingId;
      }

      id = R.id.affiliate_report_problem_type_question_label;
      TextView problemTypeQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeQuestionLabel == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the id names, which is why the label and radio
      // group come between the drive and web buttons; this order decides which id is reported when
      // several are missing.
      id = R.id.affiliate_report_register_type_atm_radio_button;
      RadioButton registerTypeAtmButton = ViewBindings.findChildViewById(rootView, id);
      if (registerTypeAtmButton == null) {
        break missingId;
      }

      id = R.id.affiliate_report_register_type_cashier_radio_button;
      RadioButton registerTypeCashierButton = ViewBindings.findChildViewById(rootView, id);
      if (registerTypeCashierButton == null) {
        break missingId;
      }

      id = R.id.affiliate_report_register_type_dont_know_radio_button;
      RadioButton registerTypeDontKnowButton = ViewBindings.findChildViewById(rootView, id);
      if (registerTypeDontKnowButton == null) {
        break missingId;
      }

      id = R.id.affiliate_report_register_type_drive_radio_button;
      RadioButton registerTypeDriveButton = ViewBindings.findChildViewById(rootView, id);
      if (registerTypeDriveButton == null) {
        break missingId;
      }

      id = R.id.affiliate_report_register_type_label;
      TextView registerTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (registerTypeLabel == null) {
        break missingId;
      }

      id = R.id.affiliate_report_register_type_radio_group;
      RadioGroup registerTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (registerTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.affiliate_report_register_type_web_radio_button;
      RadioButton registerTypeWebButton = ViewBindings.findChildViewById(rootView, id);
      if (registerTypeWebButton == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new AffiliateReportProblemBinding((LinearLayout) rootView, contactLessContactButton,
          contactLessContactlessButton, contactLessGroup, contactLessQuestionLabel, problemButton,
          problemDateLayout, problemDateLabel, problemDateSubtitle, problemDebitGroup,
          problemDebitNegativeButton, problemDebitPositiveButton, problemDebitQuestionLabel,
          problemDetailsLabel, problemMandatoryText, problemMerchantAddress, problemMerchantName,
          problemMerchantNameSecondary, problemMerchantWebsite, problemTypeGroup,
          problemTypeMerchantRefusalButton, problemTypeNotWorkingButton, problemTypeQuestionLabel,
          registerTypeAtmButton, registerTypeCashierButton, registerTypeDontKnowButton,
          registerTypeDriveButton, registerTypeLabel, registerTypeRadioGroup,
          registerTypeWebButton);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returning a partial
    // binding, so callers never see a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
