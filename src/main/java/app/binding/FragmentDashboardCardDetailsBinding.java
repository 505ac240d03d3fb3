/*
 * Declares the dashboard card details layout's data binding: a public final field for each view,
 * plus the bindings of three included layouts. The inflate methods delegate to
 * ViewDataBinding.inflateInternal and cast the result to this type, so the binding the library
 * creates for the layout must extend this class. That subclass's constructor fills these fields
 * from its mapped view array. It also supplies setVariable, executeBindings and the
 * pending-binding checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.guerdons.prinefen.R;

@SuppressWarnings("deprecation")
public abstract class FragmentDashboardCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier dashboardCardDetailsBalanceBarrier;

  @NonNull
  public final ConstraintLayout dashboardCardDetailsBalancesLayout;

  @NonNull
  public final ConstraintLayout dashboardCardDetailsContentLayout;

  @NonNull
  public final ImageView dashboardCardDetailsDailyBalanceInfoBtn;

  @NonNull
  public final TextView dashboardCardDetailsDailyBalanceLabelTv;

  @NonNull
  public final ConstraintLayout dashboardCardDetailsDailyBalanceLayout;

  @NonNull
  public final TextView dashboardCardDetailsDailyBalanceTv;

  @NonNull
  public final ConstraintLayout dashboardCardDetailsDailyBalanceUnavailableLayout;

  @NonNull
  public final ImageView dashboardCardDetailsDailyBalanceUnavailableSeparator;

  @NonNull
  public final ImageView dashboardCardDetailsDailyBalancesSeparator;

  @NonNull
  public final TextView dashboardCardDetailsDailyMaxBalanceTv;

  /**
   * Typed by the included layout's binding class rather than a view class; the error card's views
   * are fields of this object.
   */
  @NonNull
  public final DashboardCardDetailErrorCardBinding dashboardCardDetailsErrorCard;

  @NonNull
  public final Guideline dashboardCardDetailsGuideline;

  /**
   * Binding of the included info card; the subclass executes it first of the three includes.
   */
  @NonNull
  public final CardItemBinding dashboardCardDetailsInfoCard;

  /**
   * Parent of the three included layouts in the subclass's include table.
   */
  @NonNull
  public final LinearLayoutCompat dashboardCardDetailsInfoLayout;

  /**
   * Holds the previous and next buttons and the PAN text of the multicard area, going by the
   * subclass's slot layout.
   */
  @NonNull
  public final LinearLayoutCompat dashboardCardDetailsMulticardLayout;

  @NonNull
  public final ImageButton dashboardCardDetailsNextBtn;

  @NonNull
  public final MaterialTextView dashboardCardDetailsPanTv;

  @NonNull
  public final ImageButton dashboardCardDetailsPreviousBtn;

  @NonNull
  public final TextView dashboardCardDetailsTitleTv;

  @NonNull
  public final TextView dashboardCardDetailsTotalBalanceLabelTv;

  @NonNull
  public final ConstraintLayout dashboardCardDetailsTotalBalanceLayout;

  @NonNull
  public final TextView dashboardCardDetailsTotalBalanceTv;

  @NonNull
  public final ImageView dashboardCardDetailsUnavailableIc;

  /**
   * Binding of the daily balance info include; like the other two includes, its pending work
   * counts as this binding's in the subclass.
   */
  @NonNull
  public final LinearLayoutCompatBindingBase includeDailyBalanceInfoCard;

  /**
   * Outermost CardView of the layout; the subclass takes it from slot 0 and clears its tag.
   */
  @NonNull
  public final CardView root;

  /**
   * Views are stored exactly as passed, with no lookup or null check, so the subclass's cast order
   * must match this parameter order. Adding a view means changing both together. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  protected FragmentDashboardCardDetailsBinding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final Barrier dashboardCardDetailsBalanceBarrier,
      @NonNull final ConstraintLayout dashboardCardDetailsBalancesLayout,
      @NonNull final ConstraintLayout dashboardCardDetailsContentLayout,
      @NonNull final ImageView dashboardCardDetailsDailyBalanceInfoBtn,
      @NonNull final TextView dashboardCardDetailsDailyBalanceLabelTv,
      @NonNull final ConstraintLayout dashboardCardDetailsDailyBalanceLayout,
      @NonNull final TextView dashboardCardDetailsDailyBalanceTv,
      @NonNull final ConstraintLayout dashboardCardDetailsDailyBalanceUnavailableLayout,
      @NonNull final ImageView dashboardCardDetailsDailyBalanceUnavailableSeparator,
      @NonNull final ImageView dashboardCardDetailsDailyBalancesSeparator,
      @NonNull final TextView dashboardCardDetailsDailyMaxBalanceTv,
      @NonNull final DashboardCardDetailErrorCardBinding dashboardCardDetailsErrorCard,
      @NonNull final Guideline dashboardCardDetailsGuideline,
      @NonNull final CardItemBinding dashboardCardDetailsInfoCard,
      @NonNull final LinearLayoutCompat dashboardCardDetailsInfoLayout,
      @NonNull final LinearLayoutCompat dashboardCardDetailsMulticardLayout,
      @NonNull final ImageButton dashboardCardDetailsNextBtn,
      @NonNull final MaterialTextView dashboardCardDetailsPanTv,
      @NonNull final ImageButton dashboardCardDetailsPreviousBtn,
      @NonNull final TextView dashboardCardDetailsTitleTv,
      @NonNull final TextView dashboardCardDetailsTotalBalanceLabelTv,
      @NonNull final ConstraintLayout dashboardCardDetailsTotalBalanceLayout,
      @NonNull final TextView dashboardCardDetailsTotalBalanceTv,
      @NonNull final ImageView dashboardCardDetailsUnavailableIc,
      @NonNull final LinearLayoutCompatBindingBase includeDailyBalanceInfoCard,
      @NonNull final CardView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardCardDetailsBalanceBarrier = dashboardCardDetailsBalanceBarrier;
    this.dashboardCardDetailsBalancesLayout = dashboardCardDetailsBalancesLayout;
    this.dashboardCardDetailsContentLayout = dashboardCardDetailsContentLayout;
    this.dashboardCardDetailsDailyBalanceInfoBtn = dashboardCardDetailsDailyBalanceInfoBtn;
    this.dashboardCardDetailsDailyBalanceLabelTv = dashboardCardDetailsDailyBalanceLabelTv;
    this.dashboardCardDetailsDailyBalanceLayout = dashboardCardDetailsDailyBalanceLayout;
    this.dashboardCardDetailsDailyBalanceTv = dashboardCardDetailsDailyBalanceTv;
    this.dashboardCardDetailsDailyBalanceUnavailableLayout = dashboardCardDetailsDailyBalanceUnavailableLayout;
    this.dashboardCardDetailsDailyBalanceUnavailableSeparator = dashboardCardDetailsDailyBalanceUnavailableSeparator;
    this.dashboardCardDetailsDailyBalancesSeparator = dashboardCardDetailsDailyBalancesSeparator;
    this.dashboardCardDetailsDailyMaxBalanceTv = dashboardCardDetailsDailyMaxBalanceTv;
    this.dashboardCardDetailsErrorCard = dashboardCardDetailsErrorCard;
    this.dashboardCardDetailsGuideline = dashboardCardDetailsGuideline;
    this.dashboardCardDetailsInfoCard = dashboardCardDetailsInfoCard;
    this.dashboardCardDetailsInfoLayout = dashboardCardDetailsInfoLayout;
    this.dashboardCardDetailsMulticardLayout = dashboardCardDetailsMulticardLayout;
    this.dashboardCardDetailsNextBtn = dashboardCardDetailsNextBtn;
    this.dashboardCardDetailsPanTv = dashboardCardDetailsPanTv;
    this.dashboardCardDetailsPreviousBtn = dashboardCardDetailsPreviousBtn;
    this.dashboardCardDetailsTitleTv = dashboardCardDetailsTitleTv;
    this.dashboardCardDetailsTotalBalanceLabelTv = dashboardCardDetailsTotalBalanceLabelTv;
    this.dashboardCardDetailsTotalBalanceLayout = dashboardCardDetailsTotalBalanceLayout;
    this.dashboardCardDetailsTotalBalanceTv = dashboardCardDetailsTotalBalanceTv;
    this.dashboardCardDetailsUnavailableIc = dashboardCardDetailsUnavailableIc;
    this.includeDailyBalanceInfoCard = includeDailyBalanceInfoCard;
    this.root = root;
  }

  @NonNull
  public static FragmentDashboardCardDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    // Uses the library's default component. Unlike the view binding inflate methods in this
    // package, root here is declared non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component; the other inflate passes the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardCardDetailsBinding inflate(
      @NonNull final LayoutInflater inflater, @NonNull final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // attachToRoot is passed through; the cast only holds when the layout's registered binding
    // extends this class.
    return (FragmentDashboardCardDetailsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_dashboard_card_details, root, attachToRoot, component);
  }
}
