/*
 * Binds one partners list item: five child views found by id under a ConstraintLayout root. Only
 * the parent-taking inflate exists. It inflates partners_list_item_view without attaching and adds
 * the root to parent only when attachToParent is true. bind throws NullPointerException with the
 * resource name of the first missing id, so a returned binding holds no null field.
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

public final class PartnersListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  /**
   * This is private, so the only instances are the ones bind returns after all five views were
   * found.
   */
  private PartnersListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView description, @NonNull ImageView info, @NonNull TextView link,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.description = description;
    this.info = info;
    this.link = link;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout parameters suited to that
    // container. With attachToParent true it is added at once, which needs a non-null parent.
    View root = inflater.inflate(R.layout.partners_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The image is checked first, under img_partners_item, so if several views are missing, its
      // name is the one reported.
      id = R.id.img_partners_item;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.partners_item_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.partners_item_info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.partners_item_link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.partners_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException
      // even though all five children were found.
      return new PartnersListItemBinding((ConstraintLayout) rootView, image, description, info,
          link, title);
    }
    // The id held when the block was left is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
