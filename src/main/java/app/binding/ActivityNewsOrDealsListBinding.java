/*
 * Binds the news-or-deals list layout: a LinearLayout root holding a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads pass the inflated root to bind. bind finds the two
 * views by id, or throws naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.guerdons.prinefen.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNewsOrDealsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView newsOrDealsRecycler;

  @NonNull
  public final SwipeRefreshLayout newsOrDealsSwipeRefresh;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ActivityNewsOrDealsListBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView newsOrDealsRecycler,
      @NonNull final SwipeRefreshLayout newsOrDealsSwipeRefresh) {
    this.rootView = rootView;
    this.newsOrDealsRecycler = newsOrDealsRecycler;
    this.newsOrDealsSwipeRefresh = newsOrDealsSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsOrDealsListBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsOrDealsListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the return value as the inflated root; with attachToParent true, parent must be
    // non-null for addView.
    final View root = inflater.inflate(R.layout.activity_news_or_deals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsOrDealsListBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The recycler is looked up first, so if both views are absent the error names
    // news_or_deals_recycler.
    missingId: {
      id = R.id.news_or_deals_recycler;
      RecyclerView newsOrDealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsOrDealsRecycler == null) {
        break missingId;
      }

      id = R.id.news_or_deals_swipe_refresh;
      SwipeRefreshLayout newsOrDealsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (newsOrDealsSwipeRefresh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, after both lookups
      // pass.
      return new ActivityNewsOrDealsListBinding((LinearLayout) rootView, newsOrDealsRecycler,
          newsOrDealsSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
