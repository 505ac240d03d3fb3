/*
 * Binds the payment screen: a ConstraintLayout root with a cancel button, card-number text, two
 * message texts, an image and a title. inflate builds the tree detached, attaches it only on
 * request and calls bind. bind checks six children in a fixed order and reports the first one
 * missing through a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class PayPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView transactionMessage;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView title;

  private PayPaymentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView cancelButton, @NonNull final TextView cardNumber,
      @NonNull final TextView message, @NonNull final TextView transactionMessage,
      @NonNull final ImageView progressImage, @NonNull final TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardNumber = cardNumber;
    this.message = message;
    this.transactionMessage = transactionMessage;
    this.progressImage = progressImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPaymentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false here means the inflater does not attach, and the addView below attaches only
    // when asked, so a true attachToParent requires a non-null parent.
    final View root = inflater.inflate(R.layout.activity_brisavik_pay_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPaymentBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports that view. For example, a missing title
    // means five lookups passed and id is R.id.brisavik_pay_payment_title.
    missingId: {
      id = R.id.brisavik_pay_payment_cancel_button;
      // The lookup is typed only as TextView, so any TextView subclass with this id, such as a
      // Button, satisfies it.
      final TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Field names differ from ids here: cardNumber comes from
      // brisavik_pay_payment_digit_card_number, and transactionMessage from
      // brisavik_pay_payment_message_transaction.
      id = R.id.brisavik_pay_payment_digit_card_number;
      final TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_payment_message;
      final TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_payment_message_transaction;
      final TextView transactionMessage = ViewBindings.findChildViewById(rootView, id);
      if (transactionMessage == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_payment_progress_image;
      final ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.brisavik_pay_payment_title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and runs only
      // when all six lookups succeeded.
      return new PayPaymentBinding((ConstraintLayout) rootView, cancelButton, cardNumber,
          message, transactionMessage, progressImage, title);
    }
    // getResourceName turns the id left by the break into its full resource name for the error
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
