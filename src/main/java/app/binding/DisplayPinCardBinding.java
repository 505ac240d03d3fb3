/*
 * Holds the views of the PIN card inflated from R.layout.fragment_display_4p_card_pin: a message,
 * a button, a label and the value text. inflate creates the tree and passes it to bind. bind finds
 * the four child ids in order and fails with a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DisplayPinCardBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView pinInformationMessage;

  @NonNull
  public final Button pinButton;

  @NonNull
  public final TextView pinLabel;

  @NonNull
  public final AppCompatTextView pinValue;

  /**
   * pinCard is not looked up by id; bind fills it with the root itself, so pinCard and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout pinCard;

  private DisplayPinCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pinInformationMessage, @NonNull Button pinButton,
      @NonNull TextView pinLabel, @NonNull AppCompatTextView pinValue,
      @NonNull ConstraintLayout pinCard) {
    this.root = rootView;
    this.pinInformationMessage = pinInformationMessage;
    this.pinButton = pinButton;
    this.pinLabel = pinLabel;
    this.pinValue = pinValue;
    this.pinCard = pinCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DisplayPinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself; parent must be non-null
    // when attachToParent is true, as addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_display_4p_card_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayPinCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.display_pin_4p_information_message;
      TextView pinInformationMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinInformationMessage == null) {
        break missingId;
      }

      id = R.id.display_pin_4p_pin_button;
      Button pinButton = ViewBindings.findChildViewById(rootView, id);
      if (pinButton == null) {
        break missingId;
      }

      id = R.id.display_pin_4p_pin_label;
      TextView pinLabel = ViewBindings.findChildViewById(rootView, id);
      if (pinLabel == null) {
        break missingId;
      }

      // The view at this id must be an AppCompatTextView or a subclass, otherwise assigning the
      // lookup result fails with a ClassCastException.
      id = R.id.display_pin_4p_pin_value;
      AppCompatTextView pinValue = ViewBindings.findChildViewById(rootView, id);
      if (pinValue == null) {
        break missingId;
      }

      // Reuses the root as the card, so the root must be a ConstraintLayout; otherwise this cast
      // throws a ClassCastException before the binding is built.
      ConstraintLayout pinCard = (ConstraintLayout) rootView;

      return new DisplayPinCardBinding((ConstraintLayout) rootView, pinInformationMessage,
          pinButton, pinLabel, pinValue, pinCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
