/*
 * Holds typed references to the four child views of a card whose root is a CardView: three text
 * views and an image. Only bind is provided, so the caller must obtain the card view elsewhere and
 * pass it in. bind looks up each child by id, in order, and throws naming the first one that is
 * missing.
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

public final class AroundMeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  private AroundMeCardBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull TextView link, @NonNull TextView title, @NonNull ImageView image) {
    this.rootView = rootView;
    this.description = description;
    this.link = link;
    this.title = title;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break lands on the throw below with the id that
    // failed. For example, if around_description is found but around_link is not, the message
    // names around_link.
    missingId: {
      id = R.id.around_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.around_link;
      TextView link = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.around_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.img_around_me;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a CardView, or this cast
      // throws.
      return new AroundMeCardBinding((CardView) rootView, description, link, title, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
