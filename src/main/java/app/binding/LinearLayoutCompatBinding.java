/*
 * Binds a layout whose only view is its LinearLayoutCompat root. With a null viewIdMap and a
 * one-slot array, mapBindings fills slot 0 alone, and the private constructor hands it to
 * LinearLayoutCompatBindingBase as rootLayout. Nothing is bound, so executeBindings just clears
 * the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutCompatBinding extends LinearLayoutCompatBindingBase {
  private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
  private static final SparseIntArray viewIdMap = null;
  private long dirtyFlags = -1;

  public LinearLayoutCompatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough because no id lookups are mapped, so only the root lands in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, bindingIncludes, viewIdMap));
  }

  private LinearLayoutCompatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        );
    this.rootLayout.setTag(null);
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
   * Reports true while any dirty bit is set, which lasts from invalidateAll until the next
   * executeBindings.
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
