/*
 * Binds the vintage transfer tile layout. mapBindings fills four slots: the root CardView in slot
 * 0, and the title, description and button found through viewIdMap in slots 1 to 3. The private
 * constructor passes them to VintageTransferFragmentBindingBase. With no variables or observed
 * fields, invalidateAll only sets one dirty bit and executeBindings only clears it, so a rebind
 * changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.guerdons.prinefen.R;

public class VintageTransferTileBinding extends VintageTransferFragmentBindingBase {
  private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vintage_transfer_tile_title, 1);
    viewIdMap.put(R.id.vintage_transfer_tile_description, 2);
    viewIdMap.put(R.id.vintage_transfer_tile_button, 3);
  }
  /**
   * -1 marks every bit as pending until the constructor's invalidateAll sets the word to 0x1.
   */
  private long dirtyFlags = -1;

  public VintageTransferTileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, bindingIncludes, viewIdMap));
  }

  private VintageTransferTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the base parameters: the button's slot 3 comes before the texts.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // rootCard comes from slot 0 through the parent; its tag is cleared before setRootTag attaches
    // this binding to the root view.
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
