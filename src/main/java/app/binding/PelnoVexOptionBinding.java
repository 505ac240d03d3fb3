/*
 * Data-binding implementation for the card attachment option layout, which has views but no bound
 * variables or observed fields. The static tables map seven view ids to slots in the array that
 * mapBindings fills, and the constructor casts those slots to the view types the superclass
 * expects. Binding state is a single dirty flag: invalidateAll raises it and requests a rebind,
 * and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PelnoVexOptionBinding extends ViewPelnoVexOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 is non-zero, so a new instance reports pending bindings until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers index the Object array from mapBindings. Slot 0 is left for the root, so 8
        // slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_attachment_option_header, 1);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_attachment_option_first_image_view, 2);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_attachment_option_title, 3);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_attachment_option_sub_title, 4);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_attachment_option_description, 5);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_attachment_option_confirmation_button, 6);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.transaction_item_divider, 7);
    }

    public PelnoVexOptionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PelnoVexOptionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // Slots are passed in the superclass's parameter order, not slot order: 6 (the Button), 5,
        // 2, 1, 4, 3, then 7.
        super(bindingComponent, root, 0, (Button) objects[6], (TextView) objects[5], (ImageView) objects[2], (ConstraintLayout) objects[1], (TextView) objects[4], (TextView) objects[3], (View) objects[7]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the root's tag. setRootTag then stores this binding on root so it can be found
        // from the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
