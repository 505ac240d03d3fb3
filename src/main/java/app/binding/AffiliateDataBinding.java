/*
 * Binds a merchant model to the four text views of an affiliate list item. Setters and
 * invalidateAll mark bits in a shared dirty mask under the object's lock and request a rebind.
 * executeBindings later takes and clears that mask, reads the model's getters and pushes the
 * strings into the views. The constructor maps the inflated tree into an array of views, hands
 * them to the parent type, and invalidates so that the first bind happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.guerdons.prinefen.R;

import app.merchant.model.Merchant;

public class AffiliateDataBinding extends AdapterAffiliateRecyclerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding expression, each mapped to its slot in the
        // bindings array; the constructor reads slots 5, 6 and 7 back as the category icon and the
        // two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.affiliate_category_icon, 5);
        sViewsWithIds.put(R.id.affiliate_call_button, 6);
        sViewsWithIds.put(R.id.affiliate_navigate_button, 7);
    }

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; starting at -1 sets every
     * bit, so hasPendingBindings reports true until the first executeBindings clears the mask.
     */
    private long mDirtyFlags = -1L;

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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced; 0x2 still falls inside
            // the 0x3 mask tested in executeBindings, so all four text views are rewritten anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public AffiliateDataBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root and the four bound text views fill indices 0 to 4, and the id-only
        // views listed in sViewsWithIds fill 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AffiliateDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
        );
        // Clears the tags on the four bound text views and the root layout once they are mapped,
        // then registers this binding on the root and schedules the first bind.
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.priceText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable Merchant ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs rather than assigns, so a pending full-invalidation bit is kept alongside the
            // model bit.
            mDirtyFlags |= 0x1L;
        }
        // binding id of the viewModel variable
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables in this layout: every id is reported as set, though nothing is stored.
        return true;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during the bind marks a fresh bit
        // and causes another pass instead of being lost. Example: flags 0x1 after setViewModel
        // become the local 0x1, the field drops to 0, and 0x1 & 0x3 is non-zero, so the views are
        // updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCategoryTitle = null;
        java.lang.String viewModelFullAddress = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelName = null;
        java.lang.String viewModelPostalCityLine = null;
        Merchant viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null, so the text views are emptied
                // rather than left showing the previous merchant's values.
                if (viewModel != null) {
                    // read viewModel.categoryTitle
                    viewModelCategoryTitle = viewModel.getCategoryTitle();
                    // read viewModel.fullAddress
                    viewModelFullAddress = viewModel.getFullAddress();
                    // read viewModel.brandText
                    androidxDatabindingViewDataBindingSafeUnboxViewModelName = viewModel.getBrandText();
                    // read viewModel.postalCityLine
                    viewModelPostalCityLine = viewModel.getPostalCityLine();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The view names don't match their content: nameText shows the full address, and
            // priceText shows the category title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelCategoryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelPostalCityLine);
        }
    }
}
