/*
 * Binds the fragment_card_attachment layout: two option cards, three text views and a ComposeView
 * under a ConstraintLayout root. Each option card is found as a plain view and wrapped by
 * ViewPelnoVexOptionBinding.bind, so the two option fields are nested bindings rather than views.
 * inflate inflates without attaching, attaches on request, then calls bind. bind throws
 * NullPointerException naming the first absent id, so a binding is returned only when every view
 * was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class FragmentPelnoVexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPelnoVexOptionBinding cardOption;

  @NonNull
  public final TextView description;

  /**
   * This has the same binding type as cardOption. The two differ only in the id under which their
   * root view was found.
   */
  @NonNull
  public final ViewPelnoVexOptionBinding emailOption;

  /**
   * Hosts Compose content. This binding only locates it and leaves setting any content to its
   * callers.
   */
  @NonNull
  public final ComposeView logoutComposeView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FragmentPelnoVexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPelnoVexOptionBinding cardOption, @NonNull TextView description,
      @NonNull ViewPelnoVexOptionBinding emailOption,
      @NonNull ComposeView logoutComposeView, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardOption = cardOption;
    this.description = description;
    this.emailOption = emailOption;
    this.logoutComposeView = logoutComposeView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelnoVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so parent only provides layout parameters. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelnoVexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_card_attachment_card_option;
      View cardOption = ViewBindings.findChildViewById(rootView, id);
      if (cardOption == null) {
        break missingId;
      }
      // The card option is wrapped right after its lookup, before the remaining ids are checked.
      // Its nested bind has therefore already run even if a later view turns out to be missing and
      // the whole call throws.
      ViewPelnoVexOptionBinding binding_cardOption = ViewPelnoVexOptionBinding.bind(cardOption);

      id = R.id.fragment_card_attachment_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_email_option;
      View emailOption = ViewBindings.findChildViewById(rootView, id);
      if (emailOption == null) {
        break missingId;
      }
      ViewPelnoVexOptionBinding binding_emailOption = ViewPelnoVexOptionBinding.bind(emailOption);

      id = R.id.fragment_card_attachment_logout_compose_view;
      ComposeView logoutComposeView = ViewBindings.findChildViewById(rootView, id);
      if (logoutComposeView == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.fragment_card_attachment_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Another root type throws ClassCastException here
      // rather than the missing-view error.
      return new FragmentPelnoVexBinding((ConstraintLayout) rootView,
          binding_cardOption, description, binding_emailOption, logoutComposeView, subTitle, title);
    }
    // The message carries the resource name of whichever id was being checked when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
