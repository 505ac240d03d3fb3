/*
 * Binds the error card layout. mapBindings fills a three-slot array with the root CardView in slot
 * 0 and the two views found through viewIdMap in slots 1 and 2, and the private constructor passes
 * them to DashboardCardItemBinding. There are no variables or observed fields, so a rebind pass
 * only resets the flag word.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.guerdons.prinefen.R;

public class ErrorCardBinding extends DashboardCardItemBinding {
  private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.error_card_lbl, 1);
    viewIdMap.put(R.id.error_card_btn, 2);
  }
  private long dirtyFlags = -1;

  public ErrorCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindingIncludes, viewIdMap));
  }

  private ErrorCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments go in this order: slot 2 (the button id, cast to TextView), then slot 1 (the
    // label), then the root card from slot 0.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        );
    // card is assigned by the parent type from slot 0.
    this.card.setTag(null);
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
