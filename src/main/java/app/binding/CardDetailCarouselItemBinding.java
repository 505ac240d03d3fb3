/*
 * Binds one carousel item of card details, a LinearLayout root holding the expiration text and the
 * pan text. inflate builds the item from its layout resource and passes the root to bind. bind
 * finds both texts by ID and throws, naming the missing ID, if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardDetailCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final TextView panText;

  private CardDetailCarouselItemBinding(@NonNull LinearLayout root,
      @NonNull TextView expirationText, @NonNull TextView panText) {
    this.root = root;
    this.expirationText = expirationText;
    this.panText = panText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardDetailCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request, so the returned binding always wraps
    // the item root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_detail_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailCarouselItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The expiration text is looked up before the pan text, so if both are missing the expiration
    // ID is the one reported.
    missingId: {
      id = R.id.card_detail_carousel_item_expiration;
      TextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      id = R.id.card_detail_carousel_item_pan;
      TextView panText = ViewBindings.findChildViewById(rootView, id);
      if (panText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout unchecked; any other root type fails here with
      // ClassCastException.
      return new CardDetailCarouselItemBinding((LinearLayout) rootView, expirationText, panText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
