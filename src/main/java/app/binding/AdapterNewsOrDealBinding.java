/*
 * Binds a card layout used as a list item for news or deal entries. It exposes the action button,
 * the content and date texts, the image, the title icon, text and layout, and the card itself.
 * bind looks each child up by ID in order and throws with the resource name of the first one
 * missing. The root must be a CardView, and that same root object is exposed twice: through
 * getRoot and through the public card field. Only the three-argument inflate exists, so callers
 * supply the parent, typically an adapter's RecyclerView row container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterNewsOrDealBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView image;

  /**
   * Points at the same CardView that getRoot returns; it is not a separate child view.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ConstraintLayout titleLayout;

  private AdapterNewsOrDealBinding(@NonNull CardView root,
      @NonNull MaterialButton actionButton, @NonNull TextView contentText,
      @NonNull TextView dateText, @NonNull ImageView image, @NonNull CardView card,
      @NonNull TextView titleText, @NonNull ImageView titleIcon,
      @NonNull ConstraintLayout titleLayout) {
    this.root = root;
    this.actionButton = actionButton;
    this.contentText = contentText;
    this.dateText = dateText;
    this.image = image;
    this.card = card;
    this.titleText = titleText;
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static AdapterNewsOrDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation time so that bind sees the card root. Adding to parent
    // happens afterwards, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_news_or_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewsOrDealBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup jumps past the constructor call to the throw, carrying the ID that failed.
    missingId: {
      id = R.id.news_or_deal_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.news_or_deal_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.news_or_deal_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.news_or_deal_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The card is the root itself, cast rather than searched for. It cannot be missing, so id is
      // not updated for it, and a root that is not a CardView fails with ClassCastException
      // instead.
      CardView card = (CardView) rootView;

      id = R.id.news_or_deal_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.news_or_deal_title_ic;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.news_or_deal_title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, through card, as a public field, so both
      // references always name one object.
      return new AdapterNewsOrDealBinding((CardView) rootView, actionButton, contentText, dateText,
          image, card, titleText, titleIcon, titleLayout);
    }
    // Builds the error from whichever ID was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
