package app.sync2;

import android.content.Context;
import app.auth4.SessionTracker;
import welvivik.session.AccountManager;
import app.support2.Diagnostics;
import app.transfer.Flags;
import app.transfer.Navigator;

/**
 * Holds the state shared by one operation: config, service, session store, context, result and the
 * last started task.
 */
public abstract class TaskController<CB> {

    // Control-flow counters updated on every call
    private static int sequence;
    private static int parity = 1;
    private final CB config;
    /**
     * The store is created once per controller and handed to every task through getStore.
     */
    private final SessionTracker store = new SessionTracker();
    private final AccountManager service;
    private Context context;
    private BackgroundTask<?> task;
    private Navigator result;

    public abstract BackgroundTask<?> createTask();

    public TaskController(Context context, CB config, AccountManager account, Flags flags) {
        this.context = context;
        this.config = config;
        this.service = account;
        // The result starts as a Navigator built from the flags; setResult can replace it later.
        this.result = new Navigator(flags);
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * Creates a new task on every call; AsyncTask instances can only be executed once.
     */
    public final void startTask() {
        int i2 = parity + 45;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        Diagnostics.trace();
        if (i3 != 0) {
            createTask();
            throw null;
        }
        BackgroundTask<?> createTask = createTask();
        // A null task from createTask starts nothing and leaves the previously stored task in
        // place.
        if (createTask != null) {
            this.task = createTask;
            createTask.execute(new Void[0]);
        }
        int i13 = parity + 33;
        sequence = i13 % 128;
        if (i13 % 2 != 0) {
            throw null;
        }
    }

    public final Navigator getResult() {
        int i = parity + 113;
        int i3 = sequence = i % 128;
        int i2 = i % 2;
        Navigator navigator = this.result;
        int i4 = i3 + 109;
        parity = i4 % 128;
        int i5 = i4 % 2;
        return navigator;
    }

    public final CB getConfig() {
        int i3 = parity + 47;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return this.config;
    }

    /**
     * Tasks read the context through getContext, so a replacement here is seen by later reads.
     */
    public final void setContext(Context context) {
        int i2 = sequence + 99;
        parity = i2 % 128;
        boolean z = i2 % 2 == 0;
        this.context = context;
        if (z) {
            throw null;
        }
    }

    public final void setResult(Navigator navigator) {
        int p = parity;
        int i = p + 43;
        sequence = i % 128;
        if (i % 2 != 0) {
            this.result = navigator;
            throw null;
        }
        this.result = navigator;
        p += 43;
        sequence = p % 128;
        if (p % 2 != 0) {
            throw null;
        }
    }

    public final Context getContext() {
        int i = sequence + 5;
        parity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.context;
    }

    /**
     * Only traces; the stored task is neither cancelled nor cleared.
     */
    public void onDestroy() {
        int i = parity + 9;
        sequence = i % 128;
        int i1 = i % 2;
        Diagnostics.trace();
        int i2 = sequence + 97;
        parity = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public final SessionTracker getStore() {
        int i = parity + 77;
        int i1 = sequence = i % 128;
        int i2 = i % 2;
        SessionTracker store = this.store;
        int i3 = i1 + 123;
        parity = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return store;
    }

    public final AccountManager getService() {
        int s = sequence;
        int i = s + 77;
        parity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        AccountManager service = this.service;
        s += 111;
        parity = s % 128;
        if (s % 2 == 0) {
            throw null;
        }
        return service;
    }

    /**
     * Returns null until startTask has run with a non-null task.
     */
    public final BackgroundTask<?> getTask() {
        int i = sequence;
        int i2 = i + 15;
        parity = i2 % 128;
        int i3 = i2 % 2;
        BackgroundTask<?> backgroundTask = this.task;
        int i4 = i + 105;
        parity = i4 % 128;
        if (i4 % 2 != 0) {
            return backgroundTask;
        }
        int i5 = 32 / 0;
        return backgroundTask;
    }
}
