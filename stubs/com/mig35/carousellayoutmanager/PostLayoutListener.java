// Stand-in for com.mig35 carousellayoutmanager (not served): PostLayoutListener, asked for each
// laid-out item's transformation from its distance to the centre (in items, signed).
package com.mig35.carousellayoutmanager;

import android.view.View;

public abstract class PostLayoutListener {
    public abstract ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
}
