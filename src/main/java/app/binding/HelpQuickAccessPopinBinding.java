/*
 * Gives typed access to a quick-access help pop-in with a title, close and header images, a list,
 * an action button, a phone number, a subtitle row and a law-and-order block. inflate creates the
 * layout under an optional parent and hands the root to bind. bind looks up thirteen children in a
 * fixed order and creates the holder only when every one is present; otherwise it throws a
 * NullPointerException naming the first id it failed to find. The root must be a ConstraintLayout,
 * checked by a cast once all lookups pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpQuickAccessPopinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allButton;

  @NonNull
  public final ShapeableImageView closeImage;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout lawAndOrderLayout;

  @NonNull
  public final MaterialTextView lawAndOrderSchedule;

  @NonNull
  public final MaterialTextView lawAndOrderSt;

  @NonNull
  public final MaterialTextView phoneNumber;

  /**
   * Only the view is bound here; any adapter or layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView subtitleEndText;

  @NonNull
  public final ShapeableImageView subtitleImage;

  @NonNull
  public final ConstraintLayout subtitleLayout;

  @NonNull
  public final MaterialTextView subtitleStartText;

  @NonNull
  public final MaterialTextView title;

  /**
   * Every parameter is required and stored unchanged; bind is the only caller, so the order here
   * must match its final call.
   */
  private HelpQuickAccessPopinBinding(@NonNull ConstraintLayout rootView, @NonNull Button allButton,
      @NonNull ShapeableImageView closeImage, @NonNull ShapeableImageView image,
      @NonNull ConstraintLayout lawAndOrderLayout, @NonNull MaterialTextView lawAndOrderSchedule,
      @NonNull MaterialTextView lawAndOrderSt, @NonNull MaterialTextView phoneNumber,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView subtitleEndText,
      @NonNull ShapeableImageView subtitleImage, @NonNull ConstraintLayout subtitleLayout,
      @NonNull MaterialTextView subtitleStartText, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.closeImage = closeImage;
    this.image = image;
    this.lawAndOrderLayout = lawAndOrderLayout;
    this.lawAndOrderSchedule = lawAndOrderSchedule;
    this.lawAndOrderSt = lawAndOrderSt;
    this.phoneNumber = phoneNumber;
    this.recyclerView = recyclerView;
    this.subtitleEndText = subtitleEndText;
    this.subtitleImage = subtitleImage;
    this.subtitleLayout = subtitleLayout;
    this.subtitleStartText = subtitleStartText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpQuickAccessPopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent without
    // attaching it; addView below then attaches on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_quick_access_popin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpQuickAccessPopinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order is button, close image, header image, the three law-and-order views, phone,
      // list, the four subtitle views, then title; when several are absent the earliest in this
      // order is reported.
      id = R.id.help_quick_access_all_btn;
      Button allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.help_quick_access_close;
      ShapeableImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.help_quick_access_img;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.help_quick_access_law_and_order_layout;
      // Typed as ConstraintLayout; a view with this id of another type causes a ClassCastException
      // rather than the missing-view error, and the same holds for each typed lookup here.
      ConstraintLayout lawAndOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (lawAndOrderLayout == null) {
        break missingId;
      }

      id = R.id.help_quick_access_law_and_order_schedule;
      MaterialTextView lawAndOrderSchedule = ViewBindings.findChildViewById(rootView, id);
      if (lawAndOrderSchedule == null) {
        break missingId;
      }

      id = R.id.help_quick_access_law_and_order_st;
      MaterialTextView lawAndOrderSt = ViewBindings.findChildViewById(rootView, id);
      if (lawAndOrderSt == null) {
        break missingId;
      }

      id = R.id.help_quick_access_phone_number;
      MaterialTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.help_quick_access_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.help_quick_access_subtitle_end_tv;
      MaterialTextView subtitleEndText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEndText == null) {
        break missingId;
      }

      id = R.id.help_quick_access_subtitle_iv;
      ShapeableImageView subtitleImage = ViewBindings.findChildViewById(rootView, id);
      if (subtitleImage == null) {
        break missingId;
      }

      id = R.id.help_quick_access_subtitle_layout;
      ConstraintLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.help_quick_access_subtitle_start_tv;
      MaterialTextView subtitleStartText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStartText == null) {
        break missingId;
      }

      id = R.id.help_quick_access_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast here is the point where a
      // root that is not a ConstraintLayout fails.
      return new HelpQuickAccessPopinBinding((ConstraintLayout) rootView, allButton, closeImage,
          image, lawAndOrderLayout, lawAndOrderSchedule, lawAndOrderSt, phoneNumber, recyclerView,
          subtitleEndText, subtitleImage, subtitleLayout, subtitleStartText, title);
    }
    // id holds the failing lookup's resource, which getResourceName turns into the qualified name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
