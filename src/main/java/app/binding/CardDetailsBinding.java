/*
 * Holds typed references to the views of the card details screen, whose root is a
 * NestedScrollView. inflate builds the tree from R.layout.fragment_card_details and passes the
 * root to bind. bind looks up each required child by ID in a fixed order and binds the nested
 * status message card through its own binding. It constructs the immutable holder only after every
 * lookup succeeds. If any lookup returns null, bind stops at that ID and throws a
 * NullPointerException naming it, so callers never receive a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class CardDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final ConstraintLayout cardHeaderLayout;

  @NonNull
  public final FragmentContainerView carouselFragment;

  @NonNull
  public final FragmentContainerView clickAndChooseFragment;

  @NonNull
  public final FragmentContainerView companyFragment;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final Button deleteCardButton;

  @NonNull
  public final FragmentContainerView expirationFragment;

  @NonNull
  public final FragmentContainerView paymentTilesFragment;

  /**
   * Wraps the included error card layout; the views inside it are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final DashboardCardDetailErrorCardBinding statusMessage;

  @NonNull
  public final LinearLayout statusMessageLayout;

  @NonNull
  public final FragmentContainerView supportTilesFragment;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private CardDetailsBinding(@NonNull NestedScrollView rootView, @NonNull Button activateButton,
      @NonNull ConstraintLayout cardHeaderLayout,
      @NonNull FragmentContainerView carouselFragment,
      @NonNull FragmentContainerView clickAndChooseFragment,
      @NonNull FragmentContainerView companyFragment, @NonNull TextView companyText,
      @NonNull Button deleteCardButton, @NonNull FragmentContainerView expirationFragment,
      @NonNull FragmentContainerView paymentTilesFragment,
      @NonNull DashboardCardDetailErrorCardBinding statusMessage,
      @NonNull LinearLayout statusMessageLayout,
      @NonNull FragmentContainerView supportTilesFragment) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.cardHeaderLayout = cardHeaderLayout;
    this.carouselFragment = carouselFragment;
    this.clickAndChooseFragment = clickAndChooseFragment;
    this.companyFragment = companyFragment;
    this.companyText = companyText;
    this.deleteCardButton = deleteCardButton;
    this.expirationFragment = expirationFragment;
    this.paymentTilesFragment = paymentTilesFragment;
    this.statusMessage = statusMessage;
    this.statusMessageLayout = statusMessageLayout;
    this.supportTilesFragment = supportTilesFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent, if given, can supply layout params without
    // the view being added yet; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_card_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID that
    // failed and the code after the block can report it.
    int id;
    // Each break leaves this block and skips the constructor call; control reaches the return only
    // when every lookup found its view.
    missingId: {
      id = R.id.card_details_activate;
      // findChildViewById looks below rootView for a view with this ID and returns null, rather
      // than throwing, when none is found.
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.card_details_card_header_layout;
      ConstraintLayout cardHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderLayout == null) {
        break missingId;
      }

      id = R.id.card_details_carousel_fragment;
      FragmentContainerView carouselFragment = ViewBindings.findChildViewById(rootView, id);
      if (carouselFragment == null) {
        break missingId;
      }

      id = R.id.card_details_click_and_choose_fragment;
      FragmentContainerView clickAndChooseFragment = ViewBindings.findChildViewById(rootView, id);
      if (clickAndChooseFragment == null) {
        break missingId;
      }

      id = R.id.card_details_company_fragment;
      FragmentContainerView companyFragment = ViewBindings.findChildViewById(rootView, id);
      if (companyFragment == null) {
        break missingId;
      }

      id = R.id.card_details_company_tv;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.card_details_delete_card_btn;
      Button deleteCardButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardButton == null) {
        break missingId;
      }

      id = R.id.card_details_expiration_fragment;
      FragmentContainerView expirationFragment = ViewBindings.findChildViewById(rootView, id);
      if (expirationFragment == null) {
        break missingId;
      }

      id = R.id.card_details_payment_tiles_fragment;
      FragmentContainerView paymentTilesFragment = ViewBindings.findChildViewById(rootView, id);
      if (paymentTilesFragment == null) {
        break missingId;
      }

      id = R.id.card_details_status_message;
      View statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the error card
      // is reported from that call before any later ID here is checked.
      DashboardCardDetailErrorCardBinding binding_statusMessage = DashboardCardDetailErrorCardBinding.bind(statusMessage);

      id = R.id.card_details_status_message_layout;
      LinearLayout statusMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageLayout == null) {
        break missingId;
      }

      id = R.id.card_details_support_tiles_fragment;
      FragmentContainerView supportTilesFragment = ViewBindings.findChildViewById(rootView, id);
      if (supportTilesFragment == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView; any other root type raises
      // ClassCastException here.
      return new CardDetailsBinding((NestedScrollView) rootView, activateButton, cardHeaderLayout,
          carouselFragment, clickAndChooseFragment, companyFragment, companyText, deleteCardButton,
          expirationFragment, paymentTilesFragment, binding_statusMessage, statusMessageLayout,
          supportTilesFragment);
    }
    // getResourceName turns the numeric ID into its full name, e.g. a missing delete button gives
    // a message ending in the form package:id/card_details_delete_card_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
