/*
 * Binds one account information row, a ConstraintLayout holding an icon and two texts. There is no
 * inflate here, so the row is reached through an enclosing layout that calls bind on the included
 * view. bind looks up the picto, type and value ids in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountInformationFieldBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView picto;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView value;

  private AccountInformationFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView picto, @NonNull TextView type, @NonNull TextView value) {
    this.root = rootView;
    this.picto = picto;
    this.type = type;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The ConstraintLayout cast at the return runs only after all three lookups, so a row with a
   * different root type fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static AccountInformationFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_information_picto;
      ImageView picto = ViewBindings.findChildViewById(rootView, id);
      if (picto == null) {
        break missingId;
      }

      id = R.id.account_information_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.account_information_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new AccountInformationFieldBinding((ConstraintLayout) rootView, picto, type, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
