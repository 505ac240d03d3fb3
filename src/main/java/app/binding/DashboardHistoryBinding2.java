/*
 * Binds the dashboard history card layout using a DataBindingComponent. The public constructor has
 * ViewDataBinding.mapBindings walk the root into a ten-slot array, and the private constructor
 * hands those slots to the parent type and keeps the CardView root. A single dirty-flag word
 * tracks whether a rebind is pending. This binding has no variables or observed fields, so
 * executeBindings only clears that word and never touches a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DashboardHistoryBinding2 extends DashboardHistoryBinding {
  private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
  /**
   * Maps view ids to array slots 1 to 9 so mapBindings can place each view found by id; slot 0 is
   * left for the root.
   */
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.guerdons.prinefen.R.id.fragment_dashboard_history_layout, 1);
    viewIdMap.put(com.guerdons.prinefen.R.id.dashboard_history_title, 2);
    viewIdMap.put(com.guerdons.prinefen.R.id.dashboard_history_rv, 3);
    viewIdMap.put(com.guerdons.prinefen.R.id.dashboard_history_show_all_btn, 4);
    viewIdMap.put(com.guerdons.prinefen.R.id.fragment_dashboard_empty_layout, 5);
    viewIdMap.put(com.guerdons.prinefen.R.id.dashboard_history_empty_title, 6);
    viewIdMap.put(com.guerdons.prinefen.R.id.dashboard_history_empty_iv, 7);
    viewIdMap.put(com.guerdons.prinefen.R.id.dashboard_history_empty_subtitle, 8);
    viewIdMap.put(com.guerdons.prinefen.R.id.fragment, 9);
  }
  // views
  @NonNull
  private final CardView rootCard;
  /**
   * Starts as -1, with every bit set; the constructor replaces it with 0x1 through invalidateAll.
   */
  private long dirtyFlags = -1;

  public DashboardHistoryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover the root in slot 0 plus the nine ids in viewIdMap; no included layouts are
    // passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, bindingIncludes, viewIdMap));
  }
  private DashboardHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Slot 0 holds the root view, cast to CardView; a root of another type fails here with
    // ClassCastException.
    this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
    this.rootCard.setTag(null);
    setRootTag(root);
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
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use; it is true from
   * invalidateAll until the next executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
