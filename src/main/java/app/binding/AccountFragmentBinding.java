/*
 * Wraps the account screen layout, whose root is a ScrollView, in an object whose public final
 * fields hold each required child view, so callers reach them without repeated lookups. inflate
 * builds the view tree from R.layout.fragment_account and hands it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up every id in a fixed order and turns the four
 * included information rows into AccountInformationFieldBinding objects through that class's own
 * bind. Only then does it call the private constructor. A missing view stops the sequence with a
 * NullPointerException naming the first absent id, so callers get either a fully populated binding
 * or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; every field is assigned once
 * there and is non-null whenever bind returns.
 */
public final class AccountFragmentBinding implements ViewBinding {

  /**
   * The ScrollView the layout inflated to; callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final RecyclerView accountBottomRecycler;

  @NonNull
  public final ConstraintLayout accountCommunicationLayout;

  @NonNull
  public final Button accountDeleteButton;

  @NonNull
  public final Button accountEditButton;

  /**
   * The four information rows are nested bindings rather than plain views; each gives access to
   * its picto, type and value views.
   */
  @NonNull
  public final AccountInformationFieldBinding accountInformationFieldMail;

  @NonNull
  public final AccountInformationFieldBinding accountInformationFieldName;

  @NonNull
  public final AccountInformationFieldBinding accountInformationFieldPassword;

  @NonNull
  public final AccountInformationFieldBinding accountInformationFieldPhone;

  @NonNull
  public final LinearLayout accountInformationLayout;

  @NonNull
  public final ConstraintLayout accountNotificationLayout;

  @NonNull
  public final ConstraintLayout accountSecurityLayout;

  @NonNull
  public final RecyclerView accountSecurityOptions;

  @NonNull
  public final TextView accountTitle;

  /**
   * Bound from R.id.bt_user_account_home_preferences_disconnect; several field names here do not
   * mirror their ids, so search by id when changing the layout.
   */
  @NonNull
  public final Button disconnectButton;

  /**
   * Bound from R.id.spinner_balance_notification_container, though the view itself is a
   * LinearLayout and not a Spinner.
   */
  @NonNull
  public final LinearLayout balanceNotificationContainer;

  @NonNull
  public final TextView balanceChangeNotification;

  @NonNull
  public final Spinner balanceChangeNotificationSpinner;

  @NonNull
  public final ImageView notificationsHelp;

  @NonNull
  public final TextView notificationsSettings;

  @NonNull
  public final Button preferencesEditButton;

  @NonNull
  public final TextView preferencesLabel;

  @NonNull
  public final TextView securitySettings;

  @NonNull
  public final LinearLayout transactionFailureContainer;

  @NonNull
  public final TextView transactionFailureNotification;

  @NonNull
  public final Spinner transactionFailureNotificationSpinner;

  /**
   * Receives views that bind has already checked for null, in the same order bind finds them.
   * Adding a view means extending this parameter list, the field list and the call at the end of
   * bind together.
   */
  private AccountFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView accountBottomRecycler,
      @NonNull ConstraintLayout accountCommunicationLayout,
      @NonNull Button accountDeleteButton, @NonNull Button accountEditButton,
      @NonNull AccountInformationFieldBinding accountInformationFieldMail,
      @NonNull AccountInformationFieldBinding accountInformationFieldName,
      @NonNull AccountInformationFieldBinding accountInformationFieldPassword,
      @NonNull AccountInformationFieldBinding accountInformationFieldPhone,
      @NonNull LinearLayout accountInformationLayout,
      @NonNull ConstraintLayout accountNotificationLayout,
      @NonNull ConstraintLayout accountSecurityLayout,
      @NonNull RecyclerView accountSecurityOptions, @NonNull TextView accountTitle,
      @NonNull Button disconnectButton, @NonNull LinearLayout balanceNotificationContainer,
      @NonNull TextView balanceChangeNotification, @NonNull Spinner balanceChangeNotificationSpinner,
      @NonNull ImageView notificationsHelp, @NonNull TextView notificationsSettings,
      @NonNull Button preferencesEditButton, @NonNull TextView preferencesLabel,
      @NonNull TextView securitySettings, @NonNull LinearLayout transactionFailureContainer,
      @NonNull TextView transactionFailureNotification,
      @NonNull Spinner transactionFailureNotificationSpinner) {
    this.root = rootView;
    this.accountBottomRecycler = accountBottomRecycler;
    this.accountCommunicationLayout = accountCommunicationLayout;
    this.accountDeleteButton = accountDeleteButton;
    this.accountEditButton = accountEditButton;
    this.accountInformationFieldMail = accountInformationFieldMail;
    this.accountInformationFieldName = accountInformationFieldName;
    this.accountInformationFieldPassword = accountInformationFieldPassword;
    this.accountInformationFieldPhone = accountInformationFieldPhone;
    this.accountInformationLayout = accountInformationLayout;
    this.accountNotificationLayout = accountNotificationLayout;
    this.accountSecurityLayout = accountSecurityLayout;
    this.accountSecurityOptions = accountSecurityOptions;
    this.accountTitle = accountTitle;
    this.disconnectButton = disconnectButton;
    this.balanceNotificationContainer = balanceNotificationContainer;
    this.balanceChangeNotification = balanceChangeNotification;
    this.balanceChangeNotificationSpinner = balanceChangeNotificationSpinner;
    this.notificationsHelp = notificationsHelp;
    this.notificationsSettings = notificationsSettings;
    this.preferencesEditButton = preferencesEditButton;
    this.preferencesLabel = preferencesLabel;
    this.securitySettings = securitySettings;
    this.transactionFailureContainer = transactionFailureContainer;
    this.transactionFailureNotification = transactionFailureNotification;
    this.transactionFailureNotificationSpinner = transactionFailureNotificationSpinner;
  }

  /**
   * Returns the exact view that bind received, held in the root field.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * parent must be non-null when attachToParent is true, because the view is then added through
   * parent.addView.
   */
  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own
    // ScrollView rather than parent. A non-null parent still supplies layout params, and attaching
    // afterwards with addView keeps root pointing at the view bind expects.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView holding these ids; a root of another type
   * passes every lookup but fails with a ClassCastException at the final cast.
   */
  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each break leaves this block and jumps straight to the error below; reaching the return
    // means all 25 lookups succeeded.
    missingId: {
      // Assigning id before each lookup is what makes the error name correct. For example, if the
      // first four views exist but account_information_field_mail does not, the break happens with
      // id equal to R.id.account_information_field_mail, and the message names that resource.
      id = R.id.account_bottom_recycler;
      RecyclerView accountBottomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountBottomRecycler == null) {
        break missingId;
      }

      id = R.id.account_communication_layout;
      ConstraintLayout accountCommunicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountCommunicationLayout == null) {
        break missingId;
      }

      id = R.id.account_delete_button;
      Button accountDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteButton == null) {
        break missingId;
      }

      id = R.id.account_edit_button;
      Button accountEditButton = ViewBindings.findChildViewById(rootView, id);
      if (accountEditButton == null) {
        break missingId;
      }

      id = R.id.account_information_field_mail;
      // Included rows are fetched as plain View and then bound. The nested bind throws its own
      // NullPointerException naming the inner id, such as R.id.account_information_value, if a row
      // lacks one of its three children.
      View accountInformationFieldMail = ViewBindings.findChildViewById(rootView, id);
      if (accountInformationFieldMail == null) {
        break missingId;
      }
      // The nested bind also casts the row's root to ConstraintLayout, so each included row must
      // have that root type.
      AccountInformationFieldBinding binding_accountInformationFieldMail = AccountInformationFieldBinding.bind(accountInformationFieldMail);

      id = R.id.account_information_field_name;
      View accountInformationFieldName = ViewBindings.findChildViewById(rootView, id);
      if (accountInformationFieldName == null) {
        break missingId;
      }
      AccountInformationFieldBinding binding_accountInformationFieldName = AccountInformationFieldBinding.bind(accountInformationFieldName);

      id = R.id.account_information_field_password;
      View accountInformationFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountInformationFieldPassword == null) {
        break missingId;
      }
      AccountInformationFieldBinding binding_accountInformationFieldPassword = AccountInformationFieldBinding.bind(accountInformationFieldPassword);

      id = R.id.account_information_field_phone;
      View accountInformationFieldPhone = ViewBindings.findChildViewById(rootView, id);
      if (accountInformationFieldPhone == null) {
        break missingId;
      }
      AccountInformationFieldBinding binding_accountInformationFieldPhone = AccountInformationFieldBinding.bind(accountInformationFieldPhone);

      id = R.id.account_information_layout;
      LinearLayout accountInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInformationLayout == null) {
        break missingId;
      }

      id = R.id.account_notification_layout;
      ConstraintLayout accountNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNotificationLayout == null) {
        break missingId;
      }

      id = R.id.account_security_layout;
      ConstraintLayout accountSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityLayout == null) {
        break missingId;
      }

      id = R.id.account_security_options;
      RecyclerView accountSecurityOptions = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityOptions == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.bt_user_account_home_preferences_disconnect;
      Button disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.spinner_balance_notification_container;
      LinearLayout balanceNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceNotificationContainer == null) {
        break missingId;
      }

      id = R.id.user_account_home_balance_change_notification;
      TextView balanceChangeNotification = ViewBindings.findChildViewById(rootView, id);
      if (balanceChangeNotification == null) {
        break missingId;
      }

      id = R.id.user_account_home_balance_change_notification_spinner;
      Spinner balanceChangeNotificationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (balanceChangeNotificationSpinner == null) {
        break missingId;
      }

      id = R.id.user_account_home_notifications_help;
      ImageView notificationsHelp = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHelp == null) {
        break missingId;
      }

      id = R.id.user_account_home_notifications_settings;
      TextView notificationsSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettings == null) {
        break missingId;
      }

      id = R.id.user_account_home_preferences_edit_button;
      Button preferencesEditButton = ViewBindings.findChildViewById(rootView, id);
      if (preferencesEditButton == null) {
        break missingId;
      }

      id = R.id.user_account_home_preferences_label;
      TextView preferencesLabel = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLabel == null) {
        break missingId;
      }

      id = R.id.user_account_home_security_settings;
      TextView securitySettings = ViewBindings.findChildViewById(rootView, id);
      if (securitySettings == null) {
        break missingId;
      }

      id = R.id.user_account_home_transaction_failure_container;
      LinearLayout transactionFailureContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionFailureContainer == null) {
        break missingId;
      }

      id = R.id.user_account_home_transaction_failure_notification;
      TextView transactionFailureNotification = ViewBindings.findChildViewById(rootView, id);
      if (transactionFailureNotification == null) {
        break missingId;
      }

      id = R.id.user_account_home_transaction_failure_notification_spinner;
      Spinner transactionFailureNotificationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (transactionFailureNotificationSpinner == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups; every wrapped view was found under
      // this rootView, so the binding stays tied to that one tree.
      return new AccountFragmentBinding((ScrollView) rootView, accountBottomRecycler,
          accountCommunicationLayout, accountDeleteButton, accountEditButton,
          binding_accountInformationFieldMail, binding_accountInformationFieldName,
          binding_accountInformationFieldPassword, binding_accountInformationFieldPhone,
          accountInformationLayout, accountNotificationLayout, accountSecurityLayout,
          accountSecurityOptions, accountTitle, disconnectButton, balanceNotificationContainer,
          balanceChangeNotification, balanceChangeNotificationSpinner, notificationsHelp,
          notificationsSettings, preferencesEditButton, preferencesLabel, securitySettings,
          transactionFailureContainer, transactionFailureNotification,
          transactionFailureNotificationSpinner);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException even though nothing was dereferenced, so callers
    // that handle a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
