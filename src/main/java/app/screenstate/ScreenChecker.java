/*
 * Holds one process-wide StateChecker chosen by selectChecker from a Callback constant.
 * checkAvailable delegates to that checker, or returns false while none is set. Both methods
 * advance the shared callCount and callTick counters modulo 128.
 */
package app.screenstate;

import android.content.Context;
import android.graphics.Color;

import app.support2.Diagnostics;

public final class ScreenChecker {
    /**
     * Written only by selectChecker and read by checkAvailable.
     */
    private static StateChecker checker;
    private static char fourthMark;
    private static char firstMark;
    private static char secondMark;
    private static char thirdMark;
    private static int callCount = 1;
    private static int callTick;

    static {
        initMarks();
        Color.blue(0);
        int step = callCount + 15;
        callTick = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 1) {
            int trap = 38 / 0;
        }
    }

    static void initMarks() {
        firstMark = '\u8d65';
        secondMark = '\ub90f';
        thirdMark = '\u6cea';
        fourthMark = '\ua8e8';
    }

    public static void selectChecker(Callback type) {
        // If called before checkAvailable, callCount is 1, so step is 24; 24 is even, even becomes
        // 1 and selection proceeds.
        int step = callCount + 23;
        callTick = step % 128;
        int parity = step % 2;
        int even = parity != 0 ? 0 : 1;
        Diagnostics.check();
        if (even == 0) {
            type.ordinal();
            throw null;
        }
        StateChecker selected;
        // A null type throws NullPointerException at this switch.
        switch (type) {
            case ALWAYS_ON:
                selected = new AlwaysOnChecker();
                break;
            case DISPLAY_STATE:
                selected = new DisplayStateChecker();
                break;
            // KEYGUARD stores its checker before falling into default, whose return skips the
            // assignment below; any other constant returns and leaves the checker unchanged.
            case KEYGUARD:
                checker = new KeyguardChecker();
                // falls through
            default:
                {
                    int next = callCount + 29;
                    callTick = next % 128;
                    if ((next % 2 != 0 ? 0 : 1) != 0) {
                        return;
                    }
                    int trap = 7 / 0;
                    return;
                }
        }
        checker = selected;
    }

    public static boolean checkAvailable(Context context) {
        // If called first, callTick is 16 from the static block, so step is 97; 97 is odd, the
        // test picks 17 and the method continues.
        int step = ScreenChecker.callTick + 81;
        callCount = step % 128;
        if ((step % 2 != 0 ? 17 : 81) != 17) {
            throw null;
        }
        StateChecker current = ScreenChecker.checker;
        if ((current == null ? 84 : 39) != 84) {
            boolean state = current.isAvailable(context);
            Diagnostics.check();
            return state;
        }
        Diagnostics.check();
        int next = ScreenChecker.callTick + 33;
        callCount = next % 128;
        int parity = next % 2;
        return false;
    }
}
