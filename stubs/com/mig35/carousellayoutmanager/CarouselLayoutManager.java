// Stand-in for com.mig35 carousellayoutmanager (not served): CarouselLayoutManager.
// Lays the adapter's items out as a carousel along one axis: the item at the scroll position sits
// in the middle of the list, up to maxVisibleItems items on each side are stacked behind it at
// half an item's spacing (nearer items drawn on top), and the PostLayoutListener, if any, scales
// and shifts each one by its distance to the centre. Scrolling moves the position by pixels; the
// item nearest to it is the centre item, and listeners hear when that changes. A carousel that
// wraps its content is one item large.
package com.mig35.carousellayoutmanager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private int maxVisibleItems = 2;
    private PostLayoutListener postLayoutListener;
    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();

    private int itemWidth;
    private int itemHeight;
    /** Pixels along the axis; item i is centred when scrollOffset == i * item size. */
    private int scrollOffset;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int centerItemPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation should be HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        if (maxVisibleItems <= 0) {
            throw new IllegalArgumentException("maxVisibleItems can't be less than 1");
        }
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    /** The adapter position of the centre item, or RecyclerView.NO_POSITION when there is none. */
    public int getCenterItemPosition() {
        return centerItemPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL && getChildCount() > 0;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0) {
            throw new IllegalArgumentException("position can't be less than 0");
        }
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                return orientation == HORIZONTAL ? scrollOffset - getPosition(view) * itemSize() : 0;
            }

            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                return orientation == VERTICAL ? scrollOffset - getPosition(view) * itemSize() : 0;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        float direction = Math.signum(targetPosition * (float) itemSize() - scrollOffset);
        return orientation == HORIZONTAL ? new PointF(direction, 0f) : new PointF(0f, direction);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    /**
     * A carousel that wraps its content is as large as one item (the first, with its decorations
     * and margins) and its own padding.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        if (state.getItemCount() > 0) {
            View first = recycler.getViewForPosition(0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) first.getLayoutParams();
            Rect insets = new Rect();
            calculateItemDecorationsForChild(first, insets);
            int horizontal = getPaddingLeft() + getPaddingRight() + insets.left + insets.right + params.leftMargin + params.rightMargin;
            int vertical = getPaddingTop() + getPaddingBottom() + insets.top + insets.bottom + params.topMargin + params.bottomMargin;
            first.measure(
                    getChildMeasureSpec(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getMode(widthSpec), horizontal, params.width, false),
                    getChildMeasureSpec(View.MeasureSpec.getSize(heightSpec), View.MeasureSpec.getMode(heightSpec), vertical, params.height, false));
            width = first.getMeasuredWidth() + horizontal;
            height = first.getMeasuredHeight() + vertical;
            recycler.recycleView(first);
        }
        setMeasuredDimension(chooseSize(widthSpec, width, getMinimumWidth()), chooseSize(heightSpec, height, getMinimumHeight()));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            updateCenterItem(RecyclerView.NO_POSITION);
            return;
        }
        detachAndScrapAttachedViews(recycler);
        if (itemWidth == 0 || itemHeight == 0 || state.didStructureChange()) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = Math.min(pendingPosition, state.getItemCount() - 1) * itemSize();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScrollOffset(state)));
        fill(recycler, state);
    }

    /** Pixels to scroll for the nearest item to sit exactly in the centre. */
    int getOffsetToCenter() {
        int size = itemSize();
        if (size == 0 || getItemCount() == 0) {
            return 0;
        }
        return Math.round(scrollOffset / (float) size) * size - scrollOffset;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0 || itemSize() == 0) {
            return 0;
        }
        int newOffset = Math.max(0, Math.min(scrollOffset + delta, maxScrollOffset(state)));
        int consumed = newOffset - scrollOffset;
        scrollOffset = newOffset;
        fill(recycler, state);
        return consumed;
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int size = itemSize();
        int count = state.getItemCount();
        float center = size == 0 ? 0f : scrollOffset / (float) size;
        int first = Math.max(0, (int) Math.floor(center) - maxVisibleItems);
        int last = Math.min(count - 1, (int) Math.ceil(center) + maxVisibleItems);

        // Farthest first, so that nearer items are drawn over them.
        List<Integer> positions = new ArrayList<>();
        for (int position = first; position <= last; position++) {
            positions.add(position);
        }
        positions.sort((a, b) -> Float.compare(Math.abs(b - center), Math.abs(a - center)));

        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        for (int position : positions) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            float diff = position - center;
            int shift = Math.round(diff * size / 2f);
            int left = centerX - width / 2 + (orientation == HORIZONTAL ? shift : 0);
            int top = centerY - height / 2 + (orientation == VERTICAL ? shift : 0);
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            applyTransformation(view, diff);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        updateCenterItem(Math.round(center));
    }

    private void applyTransformation(View view, float diff) {
        if (postLayoutListener == null) {
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            return;
        }
        ItemTransformation transformation = postLayoutListener.transformChild(view, diff, orientation);
        view.setScaleX(transformation.scaleX);
        view.setScaleY(transformation.scaleY);
        view.setTranslationX(transformation.translationX);
        view.setTranslationY(transformation.translationY);
    }

    private void updateCenterItem(int position) {
        if (position == centerItemPosition) {
            return;
        }
        centerItemPosition = position;
        for (OnCenterItemSelectionListener listener : new ArrayList<>(selectionListeners)) {
            listener.onCenterItemChanged(position);
        }
    }

    private int itemSize() {
        return orientation == HORIZONTAL ? itemWidth : itemHeight;
    }

    private int maxScrollOffset(RecyclerView.State state) {
        return Math.max(0, state.getItemCount() - 1) * itemSize();
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }
}
