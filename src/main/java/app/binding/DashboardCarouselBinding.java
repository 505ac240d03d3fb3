/*
 * Binds the carousel layout, a ConstraintLayout holding three cards, each wrapped by
 * NewViewDashboardDealsCardBinding. inflate builds the view tree detached, attaches it if asked
 * and hands it to bind. bind looks up the three children in a fixed order and fails on the first
 * one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guerdons.prinefen.R;

public final class DashboardCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewViewDashboardDealsCardBinding deals;

  @NonNull
  public final NewViewDashboardDealsCardBinding donation;

  @NonNull
  public final NewViewDashboardDealsCardBinding news;

  private DashboardCarouselBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final NewViewDashboardDealsCardBinding deals,
      @NonNull final NewViewDashboardDealsCardBinding donation,
      @NonNull final NewViewDashboardDealsCardBinding news) {
    this.rootView = rootView;
    this.deals = deals;
    this.donation = donation;
    this.news = news;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCarouselBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching happens
    // by hand below, so a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_dashboard_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCarouselBinding bind(@NonNull final View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of the block reports exactly the missing
    // view. For example, a missing deals_news leaves id at R.id.deals_news after deals and
    // donation were already bound.
    missingId: {
      id = R.id.deals_deals;
      final View deals = ViewBindings.findChildViewById(rootView, id);
      if (deals == null) {
        break missingId;
      }
      final NewViewDashboardDealsCardBinding binding_deals = NewViewDashboardDealsCardBinding.bind(deals);

      id = R.id.deals_donation;
      final View donation = ViewBindings.findChildViewById(rootView, id);
      if (donation == null) {
        break missingId;
      }
      final NewViewDashboardDealsCardBinding binding_donation = NewViewDashboardDealsCardBinding.bind(donation);

      id = R.id.deals_news;
      final View news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }
      final NewViewDashboardDealsCardBinding binding_news = NewViewDashboardDealsCardBinding.bind(news);

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after all three lookups succeeded.
      return new DashboardCarouselBinding((ConstraintLayout) rootView, binding_deals, binding_donation,
          binding_news);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
