/*
 * Forwards each ActionMode.Callback2 event to a BusinessRepository delegate and returns the
 * delegate's answer where the framework expects one. Creating, preparing and clicking pass the
 * mode and menu through unchanged, while destroying drops the mode argument. The content rectangle
 * is the one step that does more: it copies the delegate's Diagnostics bounds into the framework's
 * Rect.
 */
package app.actionmode;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import geometry.Diagnostics;

public final class ActionModeCallbackWrapper extends ActionMode.Callback2 {

    private final BusinessRepository delegate;

    public ActionModeCallbackWrapper(BusinessRepository delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.delegate.actionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return this.delegate.createActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        this.delegate.destroyActionMode();
    }

    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect rect) {
        // The bounds are read before the null check, so getDiagnostics is called even when no Rect
        // is supplied.
        final Diagnostics bounds = this.delegate.getDiagnostics();
        if (rect != null) {
            // Each edge is cast to int, so the Rect holds whole-pixel coordinates.
            rect.set((int) bounds.getLeft(), (int) bounds.getTop(), (int) bounds.getRight(), (int) bounds.getBottom());
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.delegate.prepareActionMode(mode, menu);
    }
}
