/*
 * Gives typed access to the contact screen's layout, including a nested binding for the shared
 * toolbar. inflate builds the tree and passes it to bind, which checks five children in order and
 * throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_contact that the contact screen uses: the shared toolbar, the
 * e-mail address, the phone button and number, and the button for the relay service.
 */
public final class ContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarPluxeeBinding commonToolbar;

  @NonNull
  public final TextView contactByMail;

  @NonNull
  public final Button contactByPhoneButton;

  @NonNull
  public final TextView contactByPhoneNumber;

  @NonNull
  public final Button contactBySourdlineButton;

  private ContactBinding(@NonNull LinearLayout rootView, @NonNull ToolbarPluxeeBinding commonToolbar,
      @NonNull TextView contactByMail, @NonNull Button contactByPhoneButton,
      @NonNull TextView contactByPhoneNumber, @NonNull Button contactBySourdlineButton) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.contactByMail = contactByMail;
    this.contactByPhoneButton = contactByPhoneButton;
    this.contactByPhoneNumber = contactByPhoneNumber;
    this.contactBySourdlineButton = contactBySourdlineButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. The addView below does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block names the first absent view.
    int id;
    missingId: {
      id = R.id.common_toolbar;
      // The toolbar is found as a plain View and wrapped by the toolbar binding's own bind. Its
      // inner views are therefore resolved before the remaining four views are checked.
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      ToolbarPluxeeBinding binding_commonToolbar = ToolbarPluxeeBinding.bind(commonToolbar);

      id = R.id.contact_by_mail;
      TextView contactByMail = ViewBindings.findChildViewById(rootView, id);
      if (contactByMail == null) {
        break missingId;
      }

      id = R.id.contact_by_phone_button;
      Button contactByPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (contactByPhoneButton == null) {
        break missingId;
      }

      id = R.id.contact_by_phone_number;
      TextView contactByPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactByPhoneNumber == null) {
        break missingId;
      }

      id = R.id.contact_by_sourdline_button;
      Button contactBySourdlineButton = ViewBindings.findChildViewById(rootView, id);
      if (contactBySourdlineButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The toolbar is stored as its binding, not as the
      // raw View found above.
      return new ContactBinding((LinearLayout) rootView, binding_commonToolbar, contactByMail,
          contactByPhoneButton, contactByPhoneNumber, contactBySourdlineButton);
    }
    // Reached only through a break, when some lookup returned null. getResourceName gives the id's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
