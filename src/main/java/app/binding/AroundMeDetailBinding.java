/*
 * Wraps the around-me detail screen's inflated layout in typed references to its icons, address
 * and contact text views, problem button, progress bar and the shared toolbar. inflate and
 * inflateWithParent build the view tree and hand it to bind, which looks up each required child by
 * id in a fixed order and constructs the holder only when all are found. A missing view stops the
 * lookups and surfaces as a NullPointerException naming that view's resource id. The nested
 * toolbar gets its own holder from CommonToolbarBinding.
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

import com.guerdons.prinefen.R;

import fr.idapps.common.views.ColoredProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holder whose fields are all final and set once by the private constructor, which bind alone
 * calls.
 */
public final class AroundMeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  /**
   * The same object as the root, not a separately looked-up child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final Button problemButton;

  @NonNull
  public final ColoredProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  /**
   * Nested holder for the included toolbar, built from the common_toolbar child.
   */
  @NonNull
  public final CommonToolbarBinding toolbarBinding;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final ImageView websiteIcon;

  private AroundMeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addressIcon,
      @NonNull TextView addressLine1, @NonNull TextView addressLine2, @NonNull ImageView header,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView phone,
      @NonNull ImageView phoneIcon, @NonNull Button problemButton,
      @NonNull ColoredProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView websiteText, @NonNull ImageView websiteIcon,
      @NonNull CommonToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.header = header;
    this.contentLayout = contentLayout;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.problemButton = problemButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.websiteText = websiteText;
    this.websiteIcon = websiteIcon;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root view, so the caller
    // supplies them when adding it.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static AroundMeDetailBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_around_me_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.around_me_detail_address_icon;
      // findChildViewById searches only beneath rootView, so an id carried by the root itself
      // would not match.
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.around_me_detail_address_line_1;
      TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.around_me_detail_address_line_2;
      TextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.around_me_detail_header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast happens mid-sequence: a root that is not a ConstraintLayout throws
      // ClassCastException here once the four lookups before it have passed, instead of the
      // missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.around_me_detail_phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.around_me_detail_phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.around_me_detail_problem_button;
      Button problemButton = ViewBindings.findChildViewById(rootView, id);
      if (problemButton == null) {
        break missingId;
      }

      id = R.id.around_me_detail_progress;
      ColoredProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.around_me_detail_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.around_me_detail_website;
      TextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      id = R.id.around_me_detail_website_icon;
      ImageView websiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (websiteIcon == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      // Held as a plain View so that CommonToolbarBinding.bind can do its own cast and child
      // checks.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Can throw its own NullPointerException naming a missing toolbar child, which reaches the
      // caller unchanged.
      CommonToolbarBinding toolbarBinding = CommonToolbarBinding.bind(toolbar);

      return new AroundMeDetailBinding((ConstraintLayout) rootView, addressIcon, addressLine1,
          addressLine2, header, contentLayout, phone, phoneIcon, problemButton, progressBar,
          titleText, websiteText, websiteIcon, toolbarBinding);
    }
    // Reached only through a break, with id holding the failing lookup. Example: if both the phone
    // text and the website icon are absent, the phone check runs first, so the message names the
    // phone id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
