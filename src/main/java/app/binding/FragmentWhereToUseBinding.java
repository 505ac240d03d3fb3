/*
 * Binds the where-to-use screen: a title, three included cards and three shadow views under a
 * ConstraintLayout root that also serves as contentLayout. bind checks ids in order and binds each
 * included card as soon as its root is found. So a card missing one of its own views throws from
 * that card's bind before later ids are checked. An id not found here ends in one
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWhereToUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the include's root, which carries the id around_map_card; the card's views are
   * fields of this object.
   */
  @NonNull
  public final AroundMeCardBinding aroundMapCard;

  @NonNull
  public final TextView aroundMeTitle;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Held as a plain View; bind only checks that a view with this id exists, whatever its type.
   */
  @NonNull
  public final View horizontalShadow;

  @NonNull
  public final View horizontalShadow2;

  @NonNull
  public final View horizontalShadow3;

  /**
   * Found under the id around_online_shop_card, so the field name does not follow the id.
   */
  @NonNull
  public final OnlineCardBinding onlineShopCard;

  @NonNull
  public final SuggestionCardBinding suggestionCard;

  /**
   * contentLayout comes before aroundMeTitle here, unlike the field order; the call in bind
   * follows this parameter order.
   */
  private FragmentWhereToUseBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AroundMeCardBinding aroundMapCard,
      @NonNull final ConstraintLayout contentLayout, @NonNull final TextView aroundMeTitle,
      @NonNull final OnlineCardBinding onlineShopCard,
      @NonNull final SuggestionCardBinding suggestionCard,
      @NonNull final View horizontalShadow, @NonNull final View horizontalShadow2,
      @NonNull final View horizontalShadow3) {
    this.rootView = rootView;
    this.aroundMapCard = aroundMapCard;
    this.contentLayout = contentLayout;
    this.aroundMeTitle = aroundMeTitle;
    this.onlineShopCard = onlineShopCard;
    this.suggestionCard = suggestionCard;
    this.horizontalShadow = horizontalShadow;
    this.horizontalShadow2 = horizontalShadow2;
    this.horizontalShadow3 = horizontalShadow3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhereToUseBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false returns the layout root, not the parent; attaching by hand then needs a non-null
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_where_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhereToUseBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The around-me card is checked first, so with every view absent the message names
    // around_map_card.
    missingId: {
      id = R.id.around_map_card;
      View aroundMapCard = ViewBindings.findChildViewById(rootView, id);
      if (aroundMapCard == null) {
        break missingId;
      }
      // Throws from AroundMeCardBinding if the card lacks its own children, before any later id
      // here is tried.
      AroundMeCardBinding binding_aroundMapCard = AroundMeCardBinding.bind(aroundMapCard);

      // Taken from the root before the remaining lookups, but only used once every check below has
      // passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.around_me_title;
      TextView aroundMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeTitle == null) {
        break missingId;
      }

      id = R.id.around_online_shop_card;
      View onlineShopCard = ViewBindings.findChildViewById(rootView, id);
      if (onlineShopCard == null) {
        break missingId;
      }
      // OnlineCardBinding.bind casts this view to CardView, so the included layout's root must be
      // one.
      OnlineCardBinding binding_onlineShopCard = OnlineCardBinding.bind(onlineShopCard);

      id = R.id.around_suggestion_card;
      View suggestionCard = ViewBindings.findChildViewById(rootView, id);
      if (suggestionCard == null) {
        break missingId;
      }
      // SuggestionCardBinding.bind likewise casts this view to CardView.
      SuggestionCardBinding binding_suggestionCard = SuggestionCardBinding.bind(suggestionCard);

      // The three shadows use distinct ids and are checked in order 1, 2, 3.
      id = R.id.horizontal_shadow;
      View horizontalShadow = ViewBindings.findChildViewById(rootView, id);
      if (horizontalShadow == null) {
        break missingId;
      }

      id = R.id.horizontal_shadow_2;
      View horizontalShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalShadow2 == null) {
        break missingId;
      }

      id = R.id.horizontal_shadow_3;
      View horizontalShadow3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalShadow3 == null) {
        break missingId;
      }

      return new FragmentWhereToUseBinding((ConstraintLayout) rootView, binding_aroundMapCard,
          contentLayout, aroundMeTitle, binding_onlineShopCard, binding_suggestionCard,
          horizontalShadow, horizontalShadow2, horizontalShadow3);
    }
    // id names the view that failed: with only horizontal_shadow_2 absent, the message names it
    // even though all three cards bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
