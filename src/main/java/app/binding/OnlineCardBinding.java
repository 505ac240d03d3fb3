/*
 * Binds a card with a CardView root holding an image, a title, a description and a link text.
 * There is no inflate method here: callers pass an existing view to bind, as
 * FragmentWhereToUseBinding does with its online shop card's root. bind looks up the four children
 * in order and throws, naming the first one it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and only when all four child views were found.
 */
public final class OnlineCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgOnline;

  @NonNull
  public final TextView onlineDescription;

  @NonNull
  public final TextView onlineLink;

  @NonNull
  public final TextView onlineTitle;

  private OnlineCardBinding(@NonNull final CardView rootView, @NonNull final ImageView imgOnline,
      @NonNull final TextView onlineDescription, @NonNull final TextView onlineLink,
      @NonNull final TextView onlineTitle) {
    this.rootView = rootView;
    this.imgOnline = imgOnline;
    this.onlineDescription = onlineDescription;
    this.onlineLink = onlineLink;
    this.onlineTitle = onlineTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The search covers only views below rootView; if rootView is not a ViewGroup, the first lookup
   * finds nothing and the message names img_online.
   */
  @NonNull
  public static OnlineCardBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_online;
      ImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.online_description;
      TextView onlineDescription = ViewBindings.findChildViewById(rootView, id);
      if (onlineDescription == null) {
        break missingId;
      }

      id = R.id.online_link;
      TextView onlineLink = ViewBindings.findChildViewById(rootView, id);
      if (onlineLink == null) {
        break missingId;
      }

      id = R.id.online_title;
      TextView onlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineTitle == null) {
        break missingId;
      }

      // Needs a CardView root; any other type throws ClassCastException even when all four
      // children were found.
      return new OnlineCardBinding((CardView) rootView, imgOnline, onlineDescription, onlineLink,
          onlineTitle);
    }
    // Reached only by a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
