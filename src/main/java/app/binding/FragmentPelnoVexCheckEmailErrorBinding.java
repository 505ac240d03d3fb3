/*
 * Binds the fragment_card_attachment_check_email_error layout: six child views under a
 * ConstraintLayout root, two of them ConstraintLayout containers, along with text views, a button
 * and a separator view. inflate inflates without attaching, adds the root to parent on request,
 * and calls bind. bind looks the views up in a fixed order, starting with the separator, and
 * either returns a fully populated binding or throws with the resource name of the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class FragmentPelnoVexCheckEmailErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final Button emailCheckErrorButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final TextView title;

  /**
   * This field is declared last but is passed first to the constructor and looked up first in
   * bind. It is therefore the one reported when every child view is missing.
   */
  @NonNull
  public final View verticalSeparator;

  /**
   * This is private, so only bind builds instances, and only once every lookup has succeeded. The
   * parameters follow bind's lookup order, not the field order.
   */
  private FragmentPelnoVexCheckEmailErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View verticalSeparator, @NonNull ConstraintLayout cardContainer,
      @NonNull Button emailCheckErrorButton, @NonNull TextView description,
      @NonNull ConstraintLayout iconContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.verticalSeparator = verticalSeparator;
    this.cardContainer = cardContainer;
    this.emailCheckErrorButton = emailCheckErrorButton;
    this.description = description;
    this.iconContainer = iconContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelnoVexCheckEmailErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call, so a given parent only shapes layout parameters.
    // The addView below attaches when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_attachment_check_email_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelnoVexCheckEmailErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The separator is found under balance_split_vertical_separator. Renaming that id in the
      // layout makes this first lookup fail and bind throw.
      id = R.id.balance_split_vertical_separator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_check_error_button;
      Button emailCheckErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckErrorButton == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_check_error_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_check_error_icon_container;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_check_error_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for a layout with a
      // different root type.
      return new FragmentPelnoVexCheckEmailErrorBinding((ConstraintLayout) rootView,
          verticalSeparator, cardContainer, emailCheckErrorButton, description, iconContainer,
          title);
    }
    // getResourceName expands the id saved at the break into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
