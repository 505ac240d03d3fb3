/*
 * Gives typed access to an information pop-in: its title and message, an image, a close image, an
 * action button and a scroll view. inflate builds the layout under an optional parent and passes
 * the root to bind. bind requires all six children and a ConstraintLayout root; the first id not
 * found ends the lookups with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_fenvavel_information_popin; the scroll view is looked up through the generic
 * scroll_view id, not a fenvavel-prefixed one.
 */
public final class FenvavelInformationPopinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button informationButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  private FenvavelInformationPopinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button informationButton, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView titleText, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.informationButton = informationButton;
    this.closeImage = closeImage;
    this.image = image;
    this.messageText = messageText;
    this.titleText = titleText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenvavelInformationPopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false yields layout params for that parent without
    // adding the view; the explicit addView then attaches when asked, and needs a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.fragment_fenvavel_information_popin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FenvavelInformationPopinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id the exception reports when several are
      // missing: the button first, the scroll view last.
      id = R.id.fenvavel_information_button;
      Button informationButton = ViewBindings.findChildViewById(rootView, id);
      if (informationButton == null) {
        break missingId;
      }

      id = R.id.fenvavel_information_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.fenvavel_information_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.fenvavel_information_message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.fenvavel_information_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a wrong root type fails here with
      // ClassCastException.
      return new FenvavelInformationPopinBinding((ConstraintLayout) rootView, informationButton,
          closeImage, image, messageText, titleText, scrollView);
    }
    // id still holds the lookup that broke out, so the message names exactly one missing view even
    // when more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
