/*
 * Binds the FAQ categories screen, which has a category list and a search area, to typed view
 * references. inflate builds the layout, and bind looks up eight child views by ID in a fixed
 * order. The first missing view stops the lookup and is reported by its resource name in a
 * NullPointerException. The root is cast to ConstraintLayout without a check and is reachable only
 * through getRoot, not as a public field. The containers, recyclers, empty-message text, search
 * view and subtitle are all public final fields, so callers must not expect them to change after
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFaqTopicsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. contentLayout and searchLayout are separate child
   * containers found by ID, not this root.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final ConstraintLayout searchContent;

  @NonNull
  public final TextView searchEmptyMessage;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView subtitle;

  private ActivityFaqTopicsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView categoriesRecycler,
      @NonNull ConstraintLayout searchContent, @NonNull TextView searchEmptyMessage,
      @NonNull ConstraintLayout searchLayout, @NonNull RecyclerView searchRecycler,
      @NonNull SearchView searchView, @NonNull TextView subtitle) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.categoriesRecycler = categoriesRecycler;
    this.searchContent = searchContent;
    this.searchEmptyMessage = searchEmptyMessage;
    this.searchLayout = searchLayout;
    this.searchRecycler = searchRecycler;
    this.searchView = searchView;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFaqTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind receives the layout's own root rather than
    // the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_faq_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqTopicsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in declaration order, so if several views are missing, only the first one is
    // reported. Reordering them changes which ID appears in the error.
    missingId: {
      id = R.id.faq_categories_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.faq_categories_recycler;
      RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      id = R.id.faq_categories_search_content;
      ConstraintLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.faq_categories_search_empty_message;
      TextView searchEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyMessage == null) {
        break missingId;
      }

      id = R.id.faq_categories_search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.faq_categories_search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.faq_categories_searchview;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.faq_categories_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views, which is what lets the
      // constructor's @NonNull fields hold.
      return new ActivityFaqTopicsBinding((ConstraintLayout) rootView, contentLayout,
          categoriesRecycler, searchContent, searchEmptyMessage, searchLayout, searchRecycler,
          searchView, subtitle);
    }
    // id still holds the ID of the lookup that broke out of the block, so the error names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
