/*
 * Ties a task controller to one Action and a CommandListener that hears the outcome. start() calls
 * FloatHelper.isReady() and then execute(), and stop() calls cancel(). The nested CommandBase
 * supplies the step callbacks. Before a run it may authenticate the account, and it always adds
 * the task's action to the environment's action queue. When the step ends it passes the navigator
 * and its session tracker to the listener's onSuccess or onFailure.
 */
package command;

import android.content.Context;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import welvivik.session.AccountManager;
import app.job.Action;
import app.support2.FloatHelper;
import app.auth4.SessionTracker;
import app.crypto9.ResponseOptions;
import app.session4.AuthManager;
import app.sync2.DocumentSyncTask;
import app.sync2.TaskController;
import app.transfer.Flags;
import app.transfer.Navigator;

/**
 * Base class for commands that report to a {@link CommandListener}.
 */
public abstract class BaseTask extends TaskController<BaseTask.CommandListener> {
    private static char[] chars;
    private static long seed;
    // Counters that are stepped on every call to vary the control flow.
    private static int index;
    private static int index2;
    /**
     * The action this task hands on; final and set once in the constructor, then read by
     * CommandBase.onPrepare, which adds it to the environment's action queue.
     */
    final protected Action action;

    public BaseTask(
            Context context,
            CommandListener listener,
            AccountManager accountManager,
            Action action) {
        // Every BaseTask passes Flags.DEFAULT to the controller, so subclasses cannot choose other
        // flags through this constructor.
        super(context, listener, accountManager, Flags.DEFAULT);
        this.action = action;
    }

    /**
     * Resets the static chars array and seed; the static initializer calls it once when the class
     * is loaded.
     */
    static void initTables() {
        chars = new char[]{};
        seed = 8926598089040498830L;
    }

    /**
     * Cancels through the controller's cancel(); the counter updates around the call do not change
     * what is cancelled.
     */
    public final void stop() {
        int i = index + 111;
        index2 = i % 128;
        int i2 = i % 2;
        cancel();
        int i3 = index + 83;
        index2 = i3 % 128;
        if ((i3 % 2 == 0 ? 88 : 75) == 88) {
            throw null;
        }
    }

    /**
     * The result of FloatHelper.isReady() is discarded; execute() runs whatever it returns.
     */
    public final void start() {
        int i = index + 101;
        index2 = i % 128;
        int i2 = i % 2;
        FloatHelper.isReady();
        execute();
        int i3 = index2 + 49;
        index = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Checked by CommandBase.onPrepare: true means the account is authenticated before the action
     * is queued, false means the action is queued without that step.
     */
    protected abstract boolean isReady();

    /**
     * Receives a task's outcome; both methods get the navigator from the finished step and the
     * session tracker held by that step.
     */
    public interface CommandListener {
        void onSuccess(Navigator navigator, SessionTracker sessionTracker);

        void onFailure(Navigator navigator, SessionTracker sessionTracker);
    }

    static {
        index2 = 1;
        initTables();
        // The results of these platform calls are discarded.
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getPressedStateDuration();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i = index + 63;
        index2 = i % 128;
        if ((i % 2 == 0 ? 14 : 33) == 14) {
            int i2 = 91 / 0;
        }
    }

    /**
     * Base implementation of the steps run for a {@link BaseTask}.
     */
    public static abstract class CommandBase<Command extends BaseTask> extends DocumentSyncTask<Command> {
        /**
         * Static counters shared by every CommandBase instance; each callback recomputes one of
         * them from the other.
         */
        private static int counter5 = 1;
        private static int sequence;

        /**
         * Ctor
         * @param task the parent task
         */
        public CommandBase(Command task) {
            super(task, false);
        }

        @Override
        public final void onPrepare() {
            int i = counter5 + 15;
            sequence = i % 128;
            int i2 = i % 2;
            if ((((BaseTask) getTask()).isReady() ? '9' : 'O') == '9') {
                int i3 = counter5;
                // (a & b) + (a | b) always equals a + b, so this is counter5 + 57; with counter5 =
                // 1 it gives 58, and sequence becomes 58 % 128 = 58.
                int i4 = (i3 & 57) + (i3 | 57);
                sequence = i4 % 128;
                int i5 = i4 % 2;
                // Uses the owning task's context and account manager, and is made before the
                // action is queued.
                AuthManager.authenticate(((BaseTask) getTask()).getContext(), ((BaseTask) getTask()).getAccountManager());
            }
            ((BaseTask) getTask()).getEnvironment().getActionQueue().add(((BaseTask) getTask()).action);
            int i6 = counter5;
            int i7 = (i6 & 33) + (i6 | 33);
            sequence = i7 % 128;
            int i8 = i7 % 2;
        }

        @Override
        public final void onSuccess(Navigator navigator) {
            int i = sequence;
            // ((a | b) << 1) - (a ^ b) is another form of a + b, so counter5 becomes (sequence +
            // 15) % 128; for sequence 120 that is 135 % 128 = 7.
            int i2 = ((i | 15) << 1) - (i ^ 15);
            counter5 = i2 % 128;
            int i3 = i2 % 2;
            ((BaseTask) getTask()).getListener().onSuccess(navigator, getSessionTracker());
            int i4 = sequence;
            int i5 = (i4 & 71) + (i4 | 71);
            counter5 = i5 % 128;
            int i6 = i5 % 2;
        }

        @Override
        public final void onFailure(Navigator navigator) {
            int i = sequence;
            int i2 = (i & 77) + (i | 77);
            counter5 = i2 % 128;
            if ((i2 % 2 == 0 ? (char) 0 : '1') != '1') {
                ((BaseTask) getTask()).getListener().onFailure(navigator, getSessionTracker());
                throw null;
            }
            ((BaseTask) getTask()).getListener().onFailure(navigator, getSessionTracker());
        }

        @Override
        public final ResponseOptions getConfig() {
            int i = sequence;
            int i2 = i + 1;
            counter5 = i2 % 128;
            if ((i2 % 2 == 0 ? 'Y' : 15) == 'Y') {
                throw null;
            }
            int i3 = i + 85;
            counter5 = i3 % 128;
            if ((i3 % 2 == 0 ? 29 : (char) 17) != 29) {
                return null;
            }
            int i4 = 1 / 0;
            return null;
        }

        @Override
        public final byte[][] getBuffers() {
            int i = counter5;
            int i2 = (i & 115) + (i | 115);
            sequence = i2 % 128;
            int i4 = i2 % 2;
            int i5 = ((i | 47) << 1) - (i ^ 47);
            sequence = i5 % 128;
            if ((i5 % 2 != 0 ? (char) 30 : '\r') == 30) {
                throw null;
            }
            return null;
        }
    }
}
