/*
 * Concrete holder for the proposition dialog layout, which has no variables and no observed
 * fields. Its constructor maps the tree into a nine-slot array, feeds the slots to the parent's
 * fields, clears the root tag and marks itself dirty. executeBindings only resets the flag,
 * because nothing is written to views. mDirtyFlags, guarded by synchronized(this), is its only
 * mutable state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.guerdons.prinefen.R;

public class OtpPropositionDialogBindingImpl extends OtpPropositionDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Numbers are indexes into the mapBindings array. For instance, popin_button in slot 6 becomes
    // the button field, and popin_root in slot 1 becomes content.
    sViewsWithIds.put(R.id.popin_root, 1);
    sViewsWithIds.put(R.id.popin_title, 2);
    sViewsWithIds.put(R.id.popin_message, 3);
    sViewsWithIds.put(R.id.popin_secondary_message, 4);
    sViewsWithIds.put(R.id.popin_tertiary_message, 5);
    sViewsWithIds.put(R.id.popin_button, 6);
    sViewsWithIds.put(R.id.popin_button_secondary_container, 7);
    sViewsWithIds.put(R.id.popin_button_secondary, 8);
  }

  public OtpPropositionDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Nine slots: slot 0 is the root view itself, and slots 1 to 8 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private OtpPropositionDialogBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // this.root is the field and the bare root is the parameter, and both are the layout root. Its
    // binding tag is cleared before setRootTag records this holder on it.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 keeps hasPendingBindings true until executeBindings clears it.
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
   * Starts with every bit set. invalidateAll in the constructor narrows it to 0x1, and
   * executeBindings resets it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
