/*
 * Binds the affiliate search screen. inflate builds the activity_affiliate_search layout and hands
 * the root to bind. bind collects thirteen views by id into final fields and wraps the shared
 * toolbar view in a CommonToolbarBinding. bind checks the ids one at a time in a fixed order and
 * throws on the first absent view, so a returned binding never holds a null field. Because the
 * constructor is private, bind is the only way to obtain an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.guerdons.prinefen.R;

public final class AffiliateSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText categoriesEditText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Button filterCallButton;

  @NonNull
  public final MaterialDivider listDivider;

  @NonNull
  public final SearchView nameTextView;

  @NonNull
  public final EditText placesEditText;

  @NonNull
  public final ImageView locateImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Guideline startGuide;

  /**
   * This is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View textviewBackground;

  /**
   * A nested binding over the toolbar, built from the view found under common_toolbar rather than
   * kept as a raw view.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  private AffiliateSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText categoriesEditText, @NonNull ImageView emptyImage,
      @NonNull TextView emptyMessage, @NonNull Guideline endGuide, @NonNull Button filterCallButton,
      @NonNull MaterialDivider listDivider, @NonNull SearchView nameTextView,
      @NonNull EditText placesEditText, @NonNull ImageView locateImage,
      @NonNull RecyclerView recycler, @NonNull Guideline startGuide,
      @NonNull View textviewBackground, @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.categoriesEditText = categoriesEditText;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.endGuide = endGuide;
    this.filterCallButton = filterCallButton;
    this.listDivider = listDivider;
    this.nameTextView = nameTextView;
    this.placesEditText = placesEditText;
    this.locateImage = locateImage;
    this.recycler = recycler;
    this.startGuide = startGuide;
    this.textviewBackground = textviewBackground;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffiliateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffiliateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach gives the root layout parameters
    // suited to that container. The root is attached below only when requested, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_affiliate_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffiliateSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id names the view
    // just found missing. For example, if the recycler is absent, the nine earlier lookups succeed
    // and id holds affiliate_search_recycler. The start guide, background and toolbar lookups then
    // never run.
    missingId: {
      id = R.id.affiliate_search_categories_edit_text;
      EditText categoriesEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoriesEditText == null) {
        break missingId;
      }

      id = R.id.affiliate_search_empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.affiliate_search_empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.affiliate_search_end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.affiliate_search_filter_call_button;
      Button filterCallButton = ViewBindings.findChildViewById(rootView, id);
      if (filterCallButton == null) {
        break missingId;
      }

      id = R.id.affiliate_search_list_divider;
      MaterialDivider listDivider = ViewBindings.findChildViewById(rootView, id);
      if (listDivider == null) {
        break missingId;
      }

      id = R.id.affiliate_search_name_text_view;
      SearchView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The places field is found under an id ending in autocomplete, while the locate image below
      // uses a sibling id ending in locate. Renaming either id in the layout makes its lookup fail
      // and bind throw.
      id = R.id.affiliate_search_places_edit_text_autocomplete;
      EditText placesEditText = ViewBindings.findChildViewById(rootView, id);
      if (placesEditText == null) {
        break missingId;
      }

      id = R.id.affiliate_search_places_edit_text_locate;
      ImageView locateImage = ViewBindings.findChildViewById(rootView, id);
      if (locateImage == null) {
        break missingId;
      }

      id = R.id.affiliate_search_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.affiliate_search_start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.affiliate_search_textview_background;
      View textviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (textviewBackground == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its view is found, so CommonToolbarBinding.bind is never
      // handed null from here.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      // The cast assumes the inflated root is a ConstraintLayout. Another root type throws
      // ClassCastException here, even when every child was found.
      return new AffiliateSearchBinding((ConstraintLayout) rootView, categoriesEditText, emptyImage,
          emptyMessage, endGuide, filterCallButton, listDivider, nameTextView, placesEditText,
          locateImage, recycler, startGuide, textviewBackground, binding_toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The NullPointerException reports a missing view, not a null dereference in this code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
