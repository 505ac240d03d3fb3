/*
 * Holds typed references to the views of the fragment_around_me layout, so callers reach the map
 * container, bottom sheet, recycler, progress indicator and buttons without doing their own id
 * lookups. inflate builds the view tree and hands its root to bind. bind resolves each required
 * view under that root in a fixed order and passes them all to the private constructor. If any
 * lookup finds nothing, bind throws instead of returning a partial object, so every public field
 * of a returned instance is non-null. The root must be a CoordinatorLayout, because bind casts it
 * to one for both rootView and the coordinator field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.guerdons.prinefen.R;

/**
 * R.layout.fragment_around_me
 */

public final class AroundMeFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; it is the same object as the
     * coordinator field.
     */
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout aroundMeBottomSheet;

    @NonNull
    public final TextView messagePanel;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ImageButton recyclerAnchor;

    @NonNull
    public final FloatingActionButton centerButton;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final ImageButton filterButton;

    @NonNull
    public final FrameLayout mapContainer;

    /**
     * Never looked up by id: bind stores the cast root here, so this always equals getRoot().
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final Button searchHereButton;

    @NonNull
    public final TextView supportHeader;

    @NonNull
    public final Barrier topBarrier;

    /**
     * Private, so instances come only from bind after every view has been found. Arguments must
     * follow this exact order: several parameters share a type (three ImageButtons, two
     * TextViews), and a swapped pair would still compile while wiring views to the wrong fields.
     */
    private AroundMeFragmentBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout aroundMeBottomSheet,
            @NonNull TextView messagePanel,
            @NonNull CircularProgressIndicator progress,
            @NonNull RecyclerView recycler,
            @NonNull ImageButton recyclerAnchor,
            @NonNull FloatingActionButton centerButton,
            @NonNull ConstraintLayout constraint,
            @NonNull ImageButton filterButton,
            @NonNull FrameLayout mapContainer,
            @NonNull CoordinatorLayout coordinator,
            @NonNull ImageButton searchButton,
            @NonNull Button searchHereButton,
            @NonNull TextView supportHeader,
            @NonNull Barrier topBarrier
    ) {
        this.rootView = rootView;
        this.aroundMeBottomSheet = aroundMeBottomSheet;
        this.messagePanel = messagePanel;
        this.progress = progress;
        this.recycler = recycler;
        this.recyclerAnchor = recyclerAnchor;
        this.centerButton = centerButton;
        this.constraint = constraint;
        this.filterButton = filterButton;
        this.mapContainer = mapContainer;
        this.coordinator = coordinator;
        this.searchButton = searchButton;
        this.searchHereButton = searchHereButton;
        this.supportHeader = supportHeader;
        this.topBarrier = topBarrier;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static AroundMeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent for layout parameters, but makes
        // inflate return the layout's own root; passing true would return parent instead, and bind
        // would then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_around_me, parent, false);
        if (attachToParent) {
            // Whenever attachToParent is true, parent must be non-null, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AroundMeFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block is the error route: each failed lookup breaks out with id still
        // holding the id that failed. Only the final return leaves the block without reaching the
        // throw below. Lookups run in declaration order, so if both the recycler and the search
        // button were missing, only the recycler's id would be reported.
        missingId: {
        id = R.id.around_me_affiliates_bottom_sheet;
        LinearLayout aroundMeBottomSheet = ViewBindings.findChildViewById(rootView, id);
        if (aroundMeBottomSheet == null) {
            break missingId;
        }

        id = R.id.around_me_affiliates_message_panel;
        TextView messagePanel = ViewBindings.findChildViewById(rootView, id);
        if (messagePanel == null) {
            break missingId;
        }

        id = R.id.around_me_affiliates_progress;
        CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            break missingId;
        }

        id = R.id.around_me_affiliates_recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            break missingId;
        }

        id = R.id.around_me_affiliates_recycler_anchor;
        ImageButton recyclerAnchor = ViewBindings.findChildViewById(rootView, id);
        if (recyclerAnchor == null) {
            break missingId;
        }

        id = R.id.around_me_center_button;
        FloatingActionButton centerButton = ViewBindings.findChildViewById(rootView, id);
        if (centerButton == null) {
            break missingId;
        }

        id = R.id.around_me_constraint;
        ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
        if (constraint == null) {
            break missingId;
        }

        id = R.id.around_me_filter_button;
        ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
        if (filterButton == null) {
            break missingId;
        }

        id = R.id.around_me_map_container;
        FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
        if (mapContainer == null) {
            break missingId;
        }

        // The cast comes before the remaining lookups. A root that is not a CoordinatorLayout
        // therefore fails here with ClassCastException before the search, support header and
        // barrier ids are checked.
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
        id = R.id.around_me_search_button;
        ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
        if (searchButton == null) {
            break missingId;
        }

        id = R.id.around_me_search_here_button;
        Button searchHereButton = ViewBindings.findChildViewById(rootView, id);
        if (searchHereButton == null) {
            break missingId;
        }

        id = R.id.around_me_support_header;
        TextView supportHeader = ViewBindings.findChildViewById(rootView, id);
        if (supportHeader == null) {
            break missingId;
        }

        id = R.id.around_me_top_barrier;
        Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
        if (topBarrier == null) {
            break missingId;
        }

        // rootView is cast a second time for the root field; it is the same object already held in
        // coordinator.
        return new AroundMeFragmentBinding((CoordinatorLayout) rootView, aroundMeBottomSheet
                , messagePanel, progress, recycler, recyclerAnchor, centerButton, constraint
                , filterButton, mapContainer, coordinator, searchButton, searchHereButton
                , supportHeader, topBarrier);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the missing view; for example, it ends in id/around_me_center_button when
        // that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type here means the layout lacks a required view, not that bind received a
        // null argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
