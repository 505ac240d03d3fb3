/*
 * Concrete data binding for the generic titled-card layout, filling the four view fields declared
 * by ViewGenericCardRvTitleBinding. The public constructor asks mapBindings to collect views into
 * a four-slot array using viewsWithIds. The private constructor hands those slots to the
 * superclass and marks the binding dirty. The binding has no variables or observed fields, so
 * executeBindings only clears its dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GenericListCardBinding extends ViewGenericCardRvTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps IDs to slots 1 to 3. Slot 0 is left for the root, which the constructor passes as
        // rootLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.guerdons.prinefen.R.id.generic_list_card_cv, 1);
        viewsWithIds.put(com.guerdons.prinefen.R.id.generic_list_card_tv, 2);
        viewsWithIds.put(com.guerdons.prinefen.R.id.generic_list_card_rv, 3);

    }

    public GenericListCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots come from the one root slot plus the three ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private GenericListCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // Slots line up with the superclass order cardView, rootLayout, recyclerView, titleView:
        // the card ID maps to 1, the root is 0, the recycler ID maps to 3 and the text ID maps to
        // 2.
        super(bindingComponent, root, 0,
                (androidx.cardview.widget.CardView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[2]);
        // Clears the tag mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit; requestRebind then schedules executeBindings to clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Clearing the flag is the whole pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
