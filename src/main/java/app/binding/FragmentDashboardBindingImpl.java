/*
 * Concrete binding for fragment_dashboard with no layout variables and no observed fields. The
 * static table gives each id'd view a slot number. mapBindings walks the inflated tree and fills a
 * 13-slot array, which the private constructor hands to the base class by slot. dirtyFlags is the
 * only mutable state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero, all while holding the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.guerdons.prinefen.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there are no included bindings to map.
        sIncludes = null;
        // Slots 1 to 12 come from this table. Slot 0 does not appear here, and its view is the one
        // the constructor passes as swipeRefresh.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboardRootLayout, 1);
        sViewsWithIds.put(R.id.dashboardCompanyFragmentContainerView, 2);
        sViewsWithIds.put(R.id.dashboardCardDetailsFragmentContainerView, 3);
        sViewsWithIds.put(R.id.dashboardMobilityFragmentComposeView, 4);
        sViewsWithIds.put(R.id.dashboardVintageTransferFragmentContainerView, 5);
        sViewsWithIds.put(R.id.dashboardDealsFragmentContainerView, 6);
        sViewsWithIds.put(R.id.dashboardHistoryFragmentContainerView, 7);
        sViewsWithIds.put(R.id.dashboardFollowUsContainer, 8);
        sViewsWithIds.put(R.id.dashboardFollowUsTextView, 9);
        sViewsWithIds.put(R.id.dashboardFollowUsFacebook, 10);
        sViewsWithIds.put(R.id.dashboardFollowUsTwitter, 11);
        sViewsWithIds.put(R.id.dashboardFollowUsInstagram, 12);
    }

    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the twelve table entries plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            );
        // Clears the plain tag of the slot-0 view once mapping has read it, before setRootTag
        // stores this binding on the root.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Field initialisers have already run, so dirtyFlags is -1 at this point. invalidateAll
        // replaces it with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }
    /**
     * A nonzero value means a rebind is pending. The initial -1 marks every bit as dirty until the
     * constructor runs invalidateAll.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag this binding ever sets, since with no variables there is
            // nothing else to mark.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables in this layout: every id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (a local field count of 0), so no change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so executing bindings only clears the pending flags.
            // hasPendingBindings then returns false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
