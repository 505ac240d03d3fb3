/*
 * Data binding for the dashboard card details layout, which has no variables. The two static
 * tables tell mapBindings where each of the layout's 26 views goes. Slot 1 hosts three included
 * layouts at slots 2 to 4, and views with ids fill slots 5 to 25. The constructor casts those
 * slots into the parent class's fields. mDirtyFlags, guarded by this object's lock, records
 * whether a rebind is pending. Rebinding only forwards to the three included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.guerdons.prinefen.R;

@SuppressWarnings("deprecation")
public class DashboardCardDetailsBindingImpl extends FragmentDashboardCardDetailsBinding {
  /**
   * Slot 1 hosts the includes; the layout names, their slots and their layout ids line up by
   * position across the three arrays.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;

  /**
   * Maps each view id to its binding slot; slots 5 through 25 each appear once.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(26);
    sIncludes.setIncludes(1, new String[] {"new_view_dashboard_card_detail_info_card", "new_view_dashboard_card_detail_error_card", "new_view_dashboard_card_detail_info"}, new int[] {2, 3, 4}, new int[] {R.layout.new_view_dashboard_card_detail_info_card, R.layout.new_view_dashboard_card_detail_error_card, R.layout.new_view_dashboard_card_detail_info});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dashboard_card_details_guideline, 5);
    sViewsWithIds.put(R.id.dashboard_card_details_content_layout, 6);
    sViewsWithIds.put(R.id.dashboard_card_details_title_tv, 7);
    sViewsWithIds.put(R.id.dashboard_card_details_pan_tv, 8);
    sViewsWithIds.put(R.id.dashboard_card_details_multicard_layout, 9);
    sViewsWithIds.put(R.id.dashboard_card_details_previous_btn, 10);
    sViewsWithIds.put(R.id.dashboard_card_details_next_btn, 11);
    sViewsWithIds.put(R.id.dashboard_card_details_balances_layout, 12);
    sViewsWithIds.put(R.id.dashboard_card_details_balance_barrier, 13);
    sViewsWithIds.put(R.id.dashboard_card_details_total_balance_layout, 14);
    sViewsWithIds.put(R.id.dashboard_card_details_total_balance_tv, 15);
    sViewsWithIds.put(R.id.dashboard_card_details_total_balance_label_tv, 16);
    sViewsWithIds.put(R.id.dashboard_card_details_daily_balance_unavailable_layout, 17);
    sViewsWithIds.put(R.id.dashboard_card_details_daily_balance_unavailable_separator, 18);
    sViewsWithIds.put(R.id.dashboard_card_details_unavailable_ic, 19);
    sViewsWithIds.put(R.id.dashboard_card_details_daily_balance_layout, 20);
    sViewsWithIds.put(R.id.dashboard_card_details_daily_balances_separator, 21);
    sViewsWithIds.put(R.id.dashboard_card_details_daily_balance_tv, 22);
    sViewsWithIds.put(R.id.dashboard_card_details_daily_max_balance_tv, 23);
    sViewsWithIds.put(R.id.dashboard_card_details_daily_balance_label_tv, 24);
    sViewsWithIds.put(R.id.dashboard_card_details_daily_balance_info_btn, 25);
  }

  /**
   * Any nonzero value means bindings are pending; starting at -1 keeps it nonzero until
   * executeBindings first clears it.
   */
  private long mDirtyFlags = -1;

  public DashboardCardDetailsBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks the tree from root and fills an array of 26 slots using the include and id
    // tables.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private DashboardCardDetailsBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    // Passes 3 as the local field count. Slots 0 and 1, the card root and the info layout, are not
    // in sViewsWithIds. The cast order must match the parent constructor's parameter list.
    super(bindingComponent, root, 3, (Barrier) bindings[13], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[6], (ImageView) bindings[25], (TextView) bindings[24], (ConstraintLayout) bindings[20], (TextView) bindings[22], (ConstraintLayout) bindings[17], (ImageView) bindings[18], (ImageView) bindings[21], (TextView) bindings[23], (DashboardCardDetailErrorCardBinding) bindings[3], (Guideline) bindings[5], (CardItemBinding) bindings[2], (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[9], (ImageButton) bindings[11], (MaterialTextView) bindings[8], (ImageButton) bindings[10], (TextView) bindings[7], (TextView) bindings[16], (ConstraintLayout) bindings[14], (TextView) bindings[15], (ImageView) bindings[19], (LinearLayoutCompatBindingBase) bindings[4], (CardView) bindings[0]);
    // Registers each included binding as a child of this one.
    setContainedBinding(dashboardCardDetailsErrorCard);
    setContainedBinding(dashboardCardDetailsInfoCard);
    // The info layout and root tags are cleared once mapping has read them.
    dashboardCardDetailsInfoLayout.setTag(null);
    setContainedBinding(includeDailyBalanceInfoCard);
    this.root.setTag(null);
    // Stores this binding on the root view so it can later be fetched from that view.
    setRootTag(root);
    // Marks this and the three included bindings dirty and requests a rebind, so executeBindings
    // runs before the views are first drawn.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables in this layout: every id is reported as set, though nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared under the lock before the included bindings run. An invalidateAll
    // arriving meanwhile sets them again and is not lost.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // Runs in this order: info card, error card, then daily balance info card.
    ViewDataBinding.executeBindingsOn(dashboardCardDetailsInfoCard);
    ViewDataBinding.executeBindingsOn(dashboardCardDetailsErrorCard);
    ViewDataBinding.executeBindingsOn(includeDailyBalanceInfoCard);
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked first under the lock; if they are clear, any one included binding with
    // pending work still makes the result true.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (dashboardCardDetailsInfoCard.hasPendingBindings()) {
      return true;
    }
    if (dashboardCardDetailsErrorCard.hasPendingBindings()) {
      return true;
    }
    if (includeDailyBalanceInfoCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the flag nonzero before invalidating the included bindings; requestRebind then
      // schedules executeBindings.
      mDirtyFlags = 8;
    }
    dashboardCardDetailsInfoCard.invalidateAll();
    dashboardCardDetailsErrorCard.invalidateAll();
    includeDailyBalanceInfoCard.invalidateAll();
    requestRebind();
  }
}
