/*
 * Binds the fragment_card_attachment_success layout to typed fields, including a nested
 * CardDetailCarouselItemBinding for an included card layout. inflate inflates the layout and then
 * calls bind. bind checks seven ids in order, and it binds the card's children as soon as the card
 * view is found, before checking the views that follow it. Any missing view ends binding with a
 * NullPointerException that names the id which failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class FragmentPelnoVexSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button successButton;

  /**
   * A nested binding rather than a view, so the card's own children are reached through
   * card.<field>.
   */
  @NonNull
  public final CardDetailCarouselItemBinding card;

  @NonNull
  public final TextView description;

  /**
   * A child ConstraintLayout found by id, separate from the root, unlike the container fields that
   * other bindings cast from the root.
   */
  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the references, including the nested card binding, without checking them.
   */
  private FragmentPelnoVexSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button successButton, @NonNull CardDetailCarouselItemBinding card,
      @NonNull TextView description, @NonNull ConstraintLayout descriptionContainer,
      @NonNull ImageView descriptionImage, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.successButton = successButton;
    this.card = card;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.descriptionImage = descriptionImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelnoVexSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the addView below, so passing true with a null parent is
    // not supported.
    View root = inflater.inflate(R.layout.fragment_card_attachment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelnoVexSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_card_attachment_success_button;
      Button successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_success_card;
      // Fetched as a plain View because the nested binding below does its own typed lookups.
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // CardDetailCarouselItemBinding.bind runs its own missing-view checks. If the card's inner
      // layout is incomplete, its exception comes first, even when later views here are also
      // missing.
      CardDetailCarouselItemBinding binding_card = CardDetailCarouselItemBinding.bind(card);

      id = R.id.fragment_card_attachment_success_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_success_description_container;
      ConstraintLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_success_description_image;
      ImageView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_success_sub_title;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_success_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups have passed by this point. The root is cast to ConstraintLayout, which
      // throws ClassCastException if the root is of any other type.
      return new FragmentPelnoVexSuccessBinding((ConstraintLayout) rootView, successButton,
          binding_card, description, descriptionContainer, descriptionImage, subtitle, title);
    }
    // Reached only through a break, so id is the lookup that returned null, and getResourceName
    // gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
