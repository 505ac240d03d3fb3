/*
 * Binds a suggestion card: a CardView root with an image, a title, a description and a link text.
 * Its only entry point is bind, which FragmentWhereToUseBinding calls with the included suggestion
 * card's root. bind looks up the four children in order, then either returns them with the root or
 * throws a NullPointerException naming the first id not found.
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
 * Same shape as OnlineCardBinding but with its own ids, starting with img_suggestion, so a view
 * tree without those ids fails at the first lookup.
 */
public final class SuggestionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgSuggestion;

  @NonNull
  public final TextView suggestionDescription;

  @NonNull
  public final TextView suggestionLink;

  @NonNull
  public final TextView suggestionTitle;

  private SuggestionCardBinding(@NonNull final CardView rootView,
      @NonNull final ImageView imgSuggestion, @NonNull final TextView suggestionDescription,
      @NonNull final TextView suggestionLink, @NonNull final TextView suggestionTitle) {
    this.rootView = rootView;
    this.imgSuggestion = imgSuggestion;
    this.suggestionDescription = suggestionDescription;
    this.suggestionLink = suggestionLink;
    this.suggestionTitle = suggestionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionCardBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run image, description, link, title; with description and title both absent, the
    // error names suggestion_description.
    missingId: {
      id = R.id.img_suggestion;
      ImageView imgSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (imgSuggestion == null) {
        break missingId;
      }

      id = R.id.suggestion_description;
      TextView suggestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (suggestionDescription == null) {
        break missingId;
      }

      id = R.id.suggestion_link;
      TextView suggestionLink = ViewBindings.findChildViewById(rootView, id);
      if (suggestionLink == null) {
        break missingId;
      }

      id = R.id.suggestion_title;
      TextView suggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      // Needs a CardView root; another root type throws ClassCastException after all lookups
      // succeed.
      return new SuggestionCardBinding((CardView) rootView, imgSuggestion, suggestionDescription,
          suggestionLink, suggestionTitle);
    }
    // Reached only by a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
