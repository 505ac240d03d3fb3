/*
 * Data-binding implementation for the click-and-choose card detail layout, built on
 * CardDetailClickAndChooseBinding. The static tables tell mapBindings where each view goes in a
 * 20-slot array: slot 2 holds an included layout's binding, and slots 3 to 19 hold views found by
 * ID. The constructor hands those slots to the superclass, registers headerBinding as a contained
 * binding and marks everything dirty. Rebinding is driven by mDirtyFlags under the object's lock.
 * hasPendingBindings and executeBindings both pass through to headerBinding, so the included
 * layout is checked and rebound together with this one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class CardDetailsClickAndChooseBinding extends CardDetailClickAndChooseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // the layout at index 1 includes the info card layout as binding 2
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The included binding's slot, 2, lies below the ID-mapped slots 3 to 19, so the two
        // tables never claim the same array index.
        sIncludes.setIncludes(1,
                new String[]{"new_view_dashboard_card_detail_info_card"},
                new int[]{2},
                new int[]{com.guerdons.prinefen.R.layout.new_view_dashboard_card_detail_info_card});
        // Maps each view ID to its slot in the bindings array. For example, the validate button's
        // ID goes to slot 19, which the constructor casts to MaterialButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_card, 3);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_title, 4);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_navigate_container, 5);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_navigate_label, 6);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_navigate_chevron, 7);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_bar_container, 8);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_bar_label, 9);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_btn_less, 10);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_indicator_bar, 11);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_btn_more, 12);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_voucher_layout, 13);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_voucher_label, 14);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_voucher_value, 15);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_card_layout, 16);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_card_label, 17);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_card_value, 18);
        sViewsWithIds.put(com.guerdons.prinefen.R.id.card_details_click_and_choose_validate_btn, 19);
    }

    /**
     * Holds the view in slot 1, the layout that carries the include.
     */
    private final ConstraintLayout rootLayout;

    private CardDetailsClickAndChooseBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
                                             @NonNull Object[] bindings) {
        // The arguments are slots from the mapBindings array, cast to the types the superclass
        // expects; a slot whose view type differs from its cast fails with ClassCastException. The
        // third argument is 1.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[8],
                (com.google.android.material.textview.MaterialTextView) bindings[9],
                (ImageButton) bindings[10],
                (ImageButton) bindings[12],
                (androidx.cardview.widget.CardView) bindings[3],
                (com.google.android.material.textview.MaterialTextView) bindings[17],
                (LinearLayoutCompat) bindings[16],
                (com.google.android.material.textview.MaterialTextView) bindings[18],
                (CardItemBinding) bindings[2],
                (LinearProgressIndicator) bindings[11],
                (ShapeableImageView) bindings[7],
                (ConstraintLayout) bindings[5],
                (com.google.android.material.textview.MaterialTextView) bindings[6],
                (com.google.android.material.textview.MaterialTextView) bindings[4],
                (com.google.android.material.button.MaterialButton) bindings[19],
                (com.google.android.material.textview.MaterialTextView) bindings[14],
                (LinearLayoutCompat) bindings[13],
                (com.google.android.material.textview.MaterialTextView) bindings[15],
                (ConstraintLayout) bindings[0]);
        // Links headerBinding to this binding so it is treated as part of this one rather than run
        // on its own.
        setContainedBinding(this.headerBinding);
        // Clears the tags on the slot 0 view and, below, on rootLayout; mapBindings used those
        // tags to locate the views.
        this.footerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CardDetailsClickAndChooseBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 20-entry array using sIncludes and
        // sViewsWithIds. The private constructor then reads fixed indices from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 as the only dirty bit. The invalidation then extends to the included
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is held only while mDirtyFlags is read. headerBinding is asked afterwards,
            // outside the lock, so pending work in either binding makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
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
        // No observable fields are watched here, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the lock before any binding work runs. executeBindingsOn then
            // runs headerBinding's pending bindings as part of this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
