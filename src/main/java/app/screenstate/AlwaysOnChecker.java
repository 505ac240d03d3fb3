/*
 * Reports a state as available without reading its context: isAvailable returns true once it has
 * advanced the two counters that the static block also sets, modulo 128.
 */
package app.screenstate;

import android.content.Context;
import android.view.MotionEvent;

import app.support2.Diagnostics;

final class AlwaysOnChecker implements StateChecker {
    private static long seedKey;
    private static int checkCount;
    private static int checkTick;

    static {
        checkTick = 1;
        initSeedKey();
        MotionEvent.axisFromString("");
        int step = checkCount + 107;
        checkTick = step % 128;
        if ((step % 2 == 0 ? 69 : 31) != 31) {
            throw null;
        }
    }

    static void initSeedKey() {
        seedKey = -5228693566069365819L;
    }

    @Override
    public final boolean isAvailable(Context context) {
        // If this is the first call, checkTick is 107 from the static block, so checkCount becomes
        // 10 and next is 27; 27 is odd, so true is returned.
        int step = AlwaysOnChecker.checkTick + 31;
        checkCount = step % 128;
        Diagnostics.check();
        int next = checkCount + 17;
        AlwaysOnChecker.checkTick = next % 128;
        if ((next % 2 == 0 ? 25 : 74) == 25) {
            throw null;
        }
        return true;
    }
}
