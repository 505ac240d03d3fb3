/*
 * Tracks where a transfer session stands: the current step, an optional label, whether it is still
 * in its starting active state, and a History of recorded actions. Setting a step clears the
 * active flag. reset sets it again, clears the step and empties the history. dispatch reads a
 * Session's flags: an unpinned session forces the UNPINNED step, the failed flag is copied into
 * the history, and at most one action is recorded.
 */
package app.transfer;

import android.content.Context;

import welvivik.session.AccountManager;
import app.job.Action;
import app.session8.Session;

public final class Navigator {
    private final History history;

    private final TransferSession session;

    /**
     * Null after construction and after reset.
     */
    private Category step;

    private boolean active;

    /**
     * Null means no label, and getLabel then returns an empty string.
     */
    private String label;

    public Navigator(TransferSession session) {
        this.session = session;
        this.active = true;
        this.history = new History();
    }

    public final TransferSession getSession() {
        return this.session;
    }

    public final void setStep(Category step) {
        this.active = false;
        this.step = step;
        // Clearing the label stops a label from an earlier step carrying over to this one.
        this.label = null;
    }

    public final History getHistory() {
        return this.history;
    }

    /**
     * For example, a loaded session records PRELOADED. A session that is not loaded but is
     * restricted records OWNER. One that is not loaded, unrestricted, not allowed and inactive
     * records nothing.
     */
    public final void dispatch(Context context, AccountManager accountManager, Session session) {
        if (!session.isPinned()) {
            this.active = false;
            this.step = Category.UNPINNED;
        }
        this.history.setFailed(session.isFailed());
        if (!session.isLoaded()) {
            if (!session.getOwner().isRestricted()) {
                // Without the owner's permission the record also depends on the session being active
                if (!session.getOwner().isAllowed()) {
                    if (session.isActive()) {
                        this.history.record(context, accountManager, Action.DEFAULT);
                    }
                } else {
                    this.history.record(context, accountManager, Action.DEFAULT);
                }
                return;
            }
            this.history.record(context, accountManager, Action.OWNER);
        } else {
            this.history.record(context, accountManager, Action.PRELOADED);
        }
    }

    public final boolean isActive() {
        return this.active;
    }

    public final Category getStep() {
        return this.step;
    }

    public final String getLabel() {
        String str = this.label;
        return (str != null) ? str : "";
    }

    public final void setStepAndLabel(Category step, String label) {
        this.active = false;
        this.step = step;
        this.label = label;
    }

    /**
     * The label is not cleared here, so getLabel still returns it until a step is set again.
     */
    public final void reset() {
        this.active = true;
        this.step = null;
        this.history.clear();
    }
}
