// Stand-in for com.mig35 carousellayoutmanager (not served): CarouselZoomPostLayoutListener.
// Items shrink by scaleMultiplier per item of distance from the centre (never below zero) and are
// shifted outwards by the room their shrinking frees, so neighbours stay beside the centre item.
package com.mig35.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener extends PostLayoutListener {
    private final float scaleMultiplier;

    public CarouselZoomPostLayoutListener() {
        this(0.17f);
    }

    public CarouselZoomPostLayoutListener(float scaleMultiplier) {
        this.scaleMultiplier = scaleMultiplier;
    }

    @Override
    public ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = Math.max(0f, 1f - scaleMultiplier * Math.abs(itemPositionToCenterDiff));
        float shift = Math.signum(itemPositionToCenterDiff) * (1f - scale) / 2f;
        if (orientation == CarouselLayoutManager.VERTICAL) {
            return new ItemTransformation(scale, scale, 0f, shift * child.getMeasuredHeight());
        }
        return new ItemTransformation(scale, scale, shift * child.getMeasuredWidth(), 0f);
    }
}
