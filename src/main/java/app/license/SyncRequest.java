/*
 * Supplies components for a session flow: create returns Outcome.SUCCESS on both of its branches.
 * createRenderer returns Action.NOT_READY unless InstallTimestampChecker reports a change, and
 * otherwise Action.READY. Each call also advances the static step and offset counters modulo 128.
 */
package app.license;

import android.content.Context;
import android.view.ViewConfiguration;

import app.job.Action;
import app.support2.FloatHelper;
import app.auth4.InstallTimestampChecker;
import app.session4.AuthState2;
import app.session4.ComponentFactory;
import app.session4.Outcome;

// step and offset are rolling counters; on some parities the code divides by zero and throws ArithmeticException.
public final class SyncRequest implements ComponentFactory {
    private static long seed;
    private static int offset;
    private static int step = 1;

    static {
        initSeed();
        ViewConfiguration.getTapTimeout();
        // At class load offset is still 0, so step becomes 93.
        int next = offset + 93;
        step = next % 128;
        int parity = next % 2;
    }

    static void initSeed() {
        seed = -4007997937094832729L;
    }

    @Override
    public final Outcome create(Context context, AuthState2 request) {
        // With step at 93, next is 164, offset becomes 36 and odd is 0; after is then 41, which
        // becomes the new step.
        int next = SyncRequest.step + 71;
        offset = next % 128;
        int odd = next % 2 != 0 ? 1 : 0;
        FloatHelper.isReady();
        Outcome outcome;
        if (odd != 0) {
            outcome = Outcome.SUCCESS;
            int trap = 95 / 0;
        } else {
            outcome = Outcome.SUCCESS;
        }
        int after = offset + 5;
        SyncRequest.step = after % 128;
        int parity = after % 2;
        return outcome;
    }

    @Override
    public final Action createRenderer(Context context) {
        if ((new InstallTimestampChecker().hasChanged(context) ? 48 : 15) != 48) {
            FloatHelper.isReady();
            return Action.NOT_READY;
        }
        // Only offset changes here. For example, with step 41 after is 66, which is even, so the
        // first return hands back READY.
        int next = SyncRequest.step + 123;
        offset = next % 128;
        int parity = next % 2;
        FloatHelper.isReady();
        Action action = Action.READY;
        int after = SyncRequest.step + 25;
        offset = after % 128;
        if ((after % 2 != 0 ? 15 : 18) != 15) {
            return action;
        }
        int trap = 66 / 0;
        return action;
    }
}
