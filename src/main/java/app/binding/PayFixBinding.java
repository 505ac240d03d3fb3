/*
 * Wraps the pay-fix dialog layout in a typed object whose root is a ScrollView. It exposes an
 * error image, a title and four ConstraintLayout Groups, and each Group comes with a label, an
 * icon and one or two action texts. inflate builds the tree and always goes through bind, which
 * looks up each view by ID in a fixed order and stops at the first one it cannot find. A binding
 * exists only if all twenty views were found, so every public field is non-null once it is
 * constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class PayFixBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView payFixErrorImage;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, so one
   * call can show or hide a whole section.
   */
  @NonNull
  public final Group payFixNfc;

  @NonNull
  public final TextView payFixNfcAction1;

  @NonNull
  public final TextView payFixNfcAction2;

  @NonNull
  public final ImageView payFixNfcIcon;

  @NonNull
  public final TextView payFixNfcLabel;

  /**
   * Second of the four Groups; like the NFC section, it has two action texts.
   */
  @NonNull
  public final Group payFixPaymentConfiguration;

  @NonNull
  public final TextView payFixPaymentConfigurationAction1;

  @NonNull
  public final TextView payFixPaymentConfigurationAction2;

  @NonNull
  public final ImageView payFixPaymentConfigurationIcon;

  @NonNull
  public final TextView payFixPaymentConfigurationLabel;

  @NonNull
  public final Group payFixPermissions;

  @NonNull
  public final TextView payFixPermissionsAction1;

  @NonNull
  public final ImageView payFixPermissionsIcon;

  @NonNull
  public final TextView payFixPermissionsLabel;

  @NonNull
  public final Group payFixSecureDevice;

  @NonNull
  public final TextView payFixSecureDeviceAction1;

  @NonNull
  public final ImageView payFixSecureDeviceIcon;

  @NonNull
  public final TextView payFixSecureDeviceLabel;

  /**
   * Title is looked up last in bind, so a layout missing only this view still runs all nineteen
   * earlier lookups before it fails.
   */
  @NonNull
  public final TextView payFixTitle;

  /**
   * Private, so instances come only from bind, which checks every view for null first; the
   * parameters follow bind's lookup order.
   */
  private PayFixBinding(@NonNull ScrollView rootView,
      @NonNull ImageView payFixErrorImage, @NonNull Group payFixNfc,
      @NonNull TextView payFixNfcAction1, @NonNull TextView payFixNfcAction2,
      @NonNull ImageView payFixNfcIcon, @NonNull TextView payFixNfcLabel,
      @NonNull Group payFixPaymentConfiguration,
      @NonNull TextView payFixPaymentConfigurationAction1,
      @NonNull TextView payFixPaymentConfigurationAction2,
      @NonNull ImageView payFixPaymentConfigurationIcon,
      @NonNull TextView payFixPaymentConfigurationLabel,
      @NonNull Group payFixPermissions, @NonNull TextView payFixPermissionsAction1,
      @NonNull ImageView payFixPermissionsIcon, @NonNull TextView payFixPermissionsLabel,
      @NonNull Group payFixSecureDevice, @NonNull TextView payFixSecureDeviceAction1,
      @NonNull ImageView payFixSecureDeviceIcon,
      @NonNull TextView payFixSecureDeviceLabel, @NonNull TextView payFixTitle) {
    this.rootView = rootView;
    this.payFixErrorImage = payFixErrorImage;
    this.payFixNfc = payFixNfc;
    this.payFixNfcAction1 = payFixNfcAction1;
    this.payFixNfcAction2 = payFixNfcAction2;
    this.payFixNfcIcon = payFixNfcIcon;
    this.payFixNfcLabel = payFixNfcLabel;
    this.payFixPaymentConfiguration = payFixPaymentConfiguration;
    this.payFixPaymentConfigurationAction1 = payFixPaymentConfigurationAction1;
    this.payFixPaymentConfigurationAction2 = payFixPaymentConfigurationAction2;
    this.payFixPaymentConfigurationIcon = payFixPaymentConfigurationIcon;
    this.payFixPaymentConfigurationLabel = payFixPaymentConfigurationLabel;
    this.payFixPermissions = payFixPermissions;
    this.payFixPermissionsAction1 = payFixPermissionsAction1;
    this.payFixPermissionsIcon = payFixPermissionsIcon;
    this.payFixPermissionsLabel = payFixPermissionsLabel;
    this.payFixSecureDevice = payFixSecureDevice;
    this.payFixSecureDeviceAction1 = payFixSecureDeviceAction1;
    this.payFixSecureDeviceIcon = payFixSecureDeviceIcon;
    this.payFixSecureDeviceLabel = payFixSecureDeviceLabel;
    this.payFixTitle = payFixTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_dialog_brisavik_pay_fix and binds it; when attachToParent is true, parent
   * must be non-null because the root is added to it directly.
   */
  @NonNull
  public static PayFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params from parent's type
    // without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_dialog_brisavik_pay_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if an ID is missing, the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Finds all twenty required views below rootView and builds the binding, or throws
   * NullPointerException naming the first ID it could not find.
   */
  @NonNull
  public static PayFixBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each null check breaks out of this labeled block, and the block ends in a return, so the
    // code after it runs only after a break.
    missingId: {
      id = R.id.brisavik_pay_fix_error_image;
      // findChildViewById searches the views below rootView by ID; the result type comes from the
      // assignment target, so a view of another class under this ID gives ClassCastException, not
      // null.
      ImageView payFixErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (payFixErrorImage == null) {
        break missingId;
      }

      // The lookup order only decides which ID is reported when several are missing; for example,
      // with both the NFC group and the title absent, the message ends in brisavik_pay_fix_nfc.
      id = R.id.brisavik_pay_fix_nfc;
      Group payFixNfc = ViewBindings.findChildViewById(rootView, id);
      if (payFixNfc == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_nfc_action_1;
      TextView payFixNfcAction1 = ViewBindings.findChildViewById(rootView, id);
      if (payFixNfcAction1 == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_nfc_action_2;
      TextView payFixNfcAction2 = ViewBindings.findChildViewById(rootView, id);
      if (payFixNfcAction2 == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_nfc_icon;
      ImageView payFixNfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (payFixNfcIcon == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_nfc_label;
      TextView payFixNfcLabel = ViewBindings.findChildViewById(rootView, id);
      if (payFixNfcLabel == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_payment_configuration;
      Group payFixPaymentConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (payFixPaymentConfiguration == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_payment_configuration_action_1;
      TextView payFixPaymentConfigurationAction1 = ViewBindings.findChildViewById(rootView, id);
      if (payFixPaymentConfigurationAction1 == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_payment_configuration_action_2;
      TextView payFixPaymentConfigurationAction2 = ViewBindings.findChildViewById(rootView, id);
      if (payFixPaymentConfigurationAction2 == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_payment_configuration_icon;
      ImageView payFixPaymentConfigurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (payFixPaymentConfigurationIcon == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_payment_configuration_label;
      TextView payFixPaymentConfigurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (payFixPaymentConfigurationLabel == null) {
        break missingId;
      }

      // From here on, each section has a single action text, so the permissions and secure-device
      // blocks check four views each, not five.
      id = R.id.brisavik_pay_fix_permissions;
      Group payFixPermissions = ViewBindings.findChildViewById(rootView, id);
      if (payFixPermissions == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_permissions_action_1;
      TextView payFixPermissionsAction1 = ViewBindings.findChildViewById(rootView, id);
      if (payFixPermissionsAction1 == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_permissions_icon;
      ImageView payFixPermissionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (payFixPermissionsIcon == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_permissions_label;
      TextView payFixPermissionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (payFixPermissionsLabel == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_secure_device;
      Group payFixSecureDevice = ViewBindings.findChildViewById(rootView, id);
      if (payFixSecureDevice == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_secure_device_action_1;
      TextView payFixSecureDeviceAction1 = ViewBindings.findChildViewById(rootView, id);
      if (payFixSecureDeviceAction1 == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_secure_device_icon;
      ImageView payFixSecureDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (payFixSecureDeviceIcon == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_fix_secure_device_label;
      TextView payFixSecureDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (payFixSecureDeviceLabel == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty views were found.
      id = R.id.brisavik_pay_fix_title;
      TextView payFixTitle = ViewBindings.findChildViewById(rootView, id);
      if (payFixTitle == null) {
        break missingId;
      }

      // The root is not cast until this line, so a layout whose root is not a ScrollView fails
      // here with ClassCastException even when every child is present.
      return new PayFixBinding((ScrollView) rootView, payFixErrorImage,
          payFixNfc, payFixNfcAction1, payFixNfcAction2, payFixNfcIcon,
          payFixNfcLabel, payFixPaymentConfiguration,
          payFixPaymentConfigurationAction1, payFixPaymentConfigurationAction2,
          payFixPaymentConfigurationIcon, payFixPaymentConfigurationLabel,
          payFixPermissions, payFixPermissionsAction1, payFixPermissionsIcon,
          payFixPermissionsLabel, payFixSecureDevice, payFixSecureDeviceAction1,
          payFixSecureDeviceIcon, payFixSecureDeviceLabel, payFixTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, and concat appends
    // it to the fixed message that the caller sees in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
