/*
 * Concrete holder for the error-card layout, which has no variables and no observed fields. The
 * constructor maps the view tree into a seven-slot array, hands the slots to the parent's fields
 * and marks itself dirty. executeBindings only clears that flag, because nothing is written to the
 * views. mDirtyFlags, guarded by synchronized(this), is its only mutable state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.guerdons.prinefen.R;

public class DashboardCardDetailErrorCardBindingImpl extends DashboardCardDetailErrorCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is a slot in the mapBindings array. For example, error_card_btn lands in slot 6,
    // which the constructor casts to the button field.
    sViewsWithIds.put(R.id.error_card_ic, 1);
    sViewsWithIds.put(R.id.error_card_text_layout, 2);
    sViewsWithIds.put(R.id.error_card_title, 3);
    sViewsWithIds.put(R.id.error_card_lbl, 4);
    sViewsWithIds.put(R.id.error_card_btn_layout, 5);
    sViewsWithIds.put(R.id.error_card_btn, 6);
  }

  public DashboardCardDetailErrorCardBindingImpl(
      @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Seven slots: slot 0 is the root view itself, and slots 1 to 6 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DashboardCardDetailErrorCardBindingImpl(
      final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
    // Clears the tag that mapBindings read from the root, then setRootTag records this binding on
    // the root view.
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting bit 0 makes hasPendingBindings return true until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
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
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
