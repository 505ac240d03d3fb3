package app.sync2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import app.auth4.SessionTracker;
import welvivik.session.AccountManager;
import app.support2.Diagnostics;
import app.support2.MessageDispatcher;
import app.transfer.Category;
import app.transfer.Navigator;
import app.ui3.AuthException;
import app.ui3.AuthManager;

/**
 * Runs doWork off the main thread, then reports to onSuccess or onFailure through a handler bound
 * to the constructing thread.
 */
public abstract class BackgroundTask<C extends TaskController<?>> extends AsyncTask<Void, Void, Void> {

    // Control-flow counters updated on every call
    private static int sequence;
    private static int parity = 1;
    private final C controller;
    private final boolean closeOnFinish;
    private final Handler handler;

    public BackgroundTask(C controller, boolean closeOnFinish) {
        this.controller = controller;
        this.closeOnFinish = closeOnFinish;
        // Looper.myLooper() captures the constructing thread, so the task must be built on a
        // thread that has a looper; callbacks are delivered there.
        this.handler = new MessageDispatcher(Looper.myLooper());
    }

    private Void runInBackground() {
        int i = sequence + 71;
        parity = i % 128;
        int i2 = i % 2;
        Diagnostics.trace();
        if (i2 == 0) {
            throw null;
        } else if (this.closeOnFinish && !authenticate()) {
            int i3 = parity + 11;
            sequence = i3 % 128;
            int i4 = i3 % 2;
            this.handler.post(() -> dispatchResult());
        } else {
            onPrepare();
            // An exception from doWork is caught and turned into TASK_FAILED, so sync and result
            // dispatch still run.
            try {
                doWork();
            } catch (Exception e) {
                Diagnostics.trace();
                getResponse().setStep(Category.TASK_FAILED);
            }
            // The service sync runs after the work and before the result is posted, so callbacks
            // see the synced response.
            if (this.closeOnFinish) {
                syncWithService();
            }
            Diagnostics.trace();
            // Posting moves the callbacks onto the handler's thread rather than the background
            // thread.
            this.handler.post(() -> dispatchResult());
            return null;
        }
        return null;
    }

    /**
     * Only the response's active flag picks the callback: inactive goes to onFailure, otherwise
     * onSuccess.
     */
    private void dispatchResult() {
        int i = parity + 125;
        sequence = i % 128;
        int i3 = i % 2;
        if (i3 != 0) {
            boolean active = getResponse().isActive();
            int i4 = 60 / 0;
            if (!active) {
                Diagnostics.trace();
                onFailure(getResponse());
                return;
            }
        } else if (!getResponse().isActive()) {
            Diagnostics.trace();
            onFailure(getResponse());
            return;
        }
        Diagnostics.trace();
        onSuccess(getResponse());
        int i8 = parity + 91;
        sequence = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Pushes the response and session store to the service, using the controller's current
     * context.
     */
    protected final void syncWithService() {
        int i2 = parity + 125;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        AuthManager.getInstance().sync(getContext(), getResponse(), getStorage());
        int i4 = sequence + 107;
        parity = i4 % 128;
        int i5 = i4 % 2;
    }

    public final C getController() {
        int i2 = parity + 47;
        int i = sequence = i2 % 128;
        int i3 = i2 % 2;
        C c = this.controller;
        int i4 = i + 91;
        parity = i4 % 128;
        int i5 = i4 % 2;
        return c;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    protected abstract void onFailure(Navigator response);

    @Override
    protected Void doInBackground(Void[] voids) {
        int i = parity + 17;
        sequence = i % 128;
        boolean z = i % 2 != 0;
        Void runInBackground = runInBackground();
        if (z) {
            int i2 = 3 / 0;
        }
        return runInBackground;
    }

    /**
     * Returns true only when verify completes; every AuthException yields false.
     */
    protected final boolean authenticate() {
        int i = parity + 15;
        sequence = i % 128;
        int i1 = i % 2;
        try {
            AuthManager.getInstance().verify();
            return true;
        } catch (AuthException e) {
            Diagnostics.trace();
            // KIND_A and KIND_B set their own response step; any other kind leaves the step
            // unchanged.
            switch (e.getKind()) {
                case KIND_A:
                    getResponse().setStep(Category.AUTH_KIND_A);
                    break;
                case KIND_B:
                    getResponse().setStep(Category.AUTH_KIND_B);
                    int i2 = sequence + 19;
                    parity = i2 % 128;
                    int i3 = i2 % 2;
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Hook called on the background thread just before doWork, and only when no authentication
     * failure stopped the run.
     */
    public void onPrepare() {
        int i = parity + 63;
        sequence = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    protected abstract void onSuccess(Navigator response);

    protected abstract void doWork();

    protected final AccountManager getSession() {
        int i2 = parity + 87;
        sequence = i2 % 128;
        int i1 = i2 % 2;
        AccountManager service = getController().getService();
        int i3 = sequence + 25;
        parity = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return service;
    }

    /**
     * Always read through the controller, so a result swapped by setResult is seen here.
     */
    protected final Navigator getResponse() {
        int i2 = sequence + 63;
        parity = i2 % 128;
        int i1 = i2 % 2;
        Navigator result = getController().getResult();
        int i3 = sequence + 71;
        parity = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    protected final Context getContext() {
        int i = parity + 23;
        sequence = i % 128;
        int i2 = i % 2;
        Context context = getController().getContext();
        int i4 = parity + 5;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return context;
    }

    protected final SessionTracker getStorage() {
        int i2 = sequence + 117;
        parity = i2 % 128;
        if (i2 % 2 == 0) {
            getController().getStore();
            throw null;
        }
        SessionTracker store = getController().getStore();
        int i4 = parity + 27;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return store;
    }
}
