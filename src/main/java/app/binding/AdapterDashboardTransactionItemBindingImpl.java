/*
 * Provides the concrete binding for the dashboard transaction item. It resolves the seven
 * id-bearing views plus the root in one pass over the inflated tree. sViewsWithIds maps each view
 * id to a slot in the array that mapBindings returns, and the private constructor hands those
 * slots to the abstract base fields. The layout declares no variables and observes no fields, so
 * the binding cycle only clears its dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterDashboardTransactionItemBindingImpl extends AdapterDashboardTransactionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A non-zero value means a rebind is pending. Starting at -1L, with all bits set, counts as
     * dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AdapterDashboardTransactionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 8 covers index 0 for the root and indices 1 to 7 assigned in the static
        // block. sIncludes is null because there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterDashboardTransactionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: for example, bindings[1] is the view with
        // dashboardHistoryTransactionItemIcon and becomes icon, while bindings[6] becomes
        // additionalAmount. The base field order differs from the slot order, so the two must be
        // changed together.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[7], (android.widget.ImageButton) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it, and setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        
        // Each put assigns an id to its slot in the bindings array. Adding a view means adding an
        // entry here, raising the slot count passed to mapBindings, and reading the new slot in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.guerdons.prinefen.R.id.dashboardHistoryTransactionItemIcon, 1);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.dashboardHistoryTransactionItemTitle, 2);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.dashboardHistoryTransactionItemSubtitle, 3);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.dashboardTransactionErrorSubtitle, 4);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.dashboardHistoryTransactionItemAmount, 5);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.dashboardHistoryTransactionItemAdditionalAmount, 6);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.dashboardHistoryTransactionItemChevron, 7);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit, and requestRebind schedules executeBindings to run later.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled, and the value passed in is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so running the bindings only marks the state as clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
