/*
 * Receives the wallet SDK's lifecycle, time, lock, card and refresh callbacks, and in each one
 * only moves two shared static counters forward by a fixed constant modulo 128. Because the
 * counters belong to the class, each callback's result becomes the next callback's input, whatever
 * the instance. The parity of the new value decides whether a handler returns or throws. No
 * handler reads its arguments.
 */
package app.bridge2;

import android.content.Context;

import app.card.EmvActivationMethod;
import fr.welvivik.sdk.StopReason;
import fr.welvivik.sdk.WalletEventHandler;

import java.util.Date;
import java.util.List;

public final class SdkBridge implements WalletEventHandler {
    // Scrambled counters; they only feed the parity checks in the handlers.
    private static int firstCounter;
    /**
     * Starts at 1 while firstCounter starts at 0; both stay within 0 to 127 because each update is
     * a non-negative sum reduced modulo 128.
     */
    private static int secondCounter = 1;

    @Override
    public final void onStopRequested(Context context, StopReason reason) {
        int current = SdkBridge.firstCounter;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is firstCounter + 3; from 0 that gives 3,
        // which is odd, so the handler returns.
        int next = (current ^ 3) + ((current & 3) << 1);
        secondCounter = next % 128;
        if ((next % 2 == 0 ? 34 : 88) == 34) {
            throw null;
        }
    }

    @Override
    public final void onStart(Context context) {
        int current = SdkBridge.secondCounter;
        // By the same identity, next is secondCounter + 109, so from the initial 1, firstCounter
        // becomes 110.
        int next = (current ^ 0x6d) + ((current & 0x6d) << 1);
        firstCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onResume(Context context) {
        int current = SdkBridge.secondCounter;
        // ((a | b) << 1) - (a ^ b) also equals a + b; from 1 this gives 96, which is even, so
        // nothing is thrown.
        int next = ((current | 0x5f) << 1) - (current ^ 0x5f);
        firstCounter = next % 128;
        if ((next % 2 != 0 ? 6 : 61) != 61) {
            throw null;
        }
    }

    @Override
    public final void onPause(Context context) {
        int current = SdkBridge.firstCounter;
        int next = (current ^ 0x2b) + ((current & 0x2b) << 1);
        secondCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onStop(Context context) {
        // An even sum reaches the division by zero and raises ArithmeticException; an odd sum
        // returns.
        int next = firstCounter + 45;
        secondCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 23) != 23) {
            int parity = 33 / 0;
        }
    }

    @Override
    public final void onBackground(Context context) {
        int next = secondCounter + 90 - 1;
        firstCounter = next % 128;
        // The sum is secondCounter + 89; an odd result returns early and an even one falls through
        // to the division.
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        int parity = 58 / 0;
    }

    @Override
    public final void onForeground(Context context) {
        int next = secondCounter + 37;
        firstCounter = next % 128;
        if ((next % 2 != 0 ? 10 : 94) != 94) {
            throw null;
        }
    }

    @Override
    public final void onTimeUpdated(
            Context context,
            Date date) {
        int current = SdkBridge.firstCounter;
        // The sum is firstCounter + 9; an odd result returns and an even one divides by zero.
        int next = ((current | 9) << 1) - (current ^ 9);
        secondCounter = next % 128;
        if ((next % 2 == 0 ? 89 : 77) != 89) {
            return;
        }
        int parity = 37 / 0;
    }

    @Override
    public final void onLock(Context context) {
        int current = SdkBridge.secondCounter;
        int next = (current ^ 0x6f) + ((current & 0x6f) << 1);
        firstCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    @Override
    public final void onUnlock(Context context) {
        int current = SdkBridge.firstCounter;
        // (a & b) + (a | b) equals a + b, so next is firstCounter + 73, stored modulo 128 as
        // secondCounter.
        int next = (current & 0x49) + (current | 0x49);
        secondCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onDestroy(Context context) {
        int current = SdkBridge.firstCounter;
        int next = (current ^ 0x21) + ((current & 0x21) << 1);
        secondCounter = next % 128;
        if ((next % 2 != 0 ? 44 : 2) != 44) {
            int parity = 93 / 0;
        }
    }

    @Override
    public final void onCardsUpdated(
            Context context,
            String identifier,
            List<EmvActivationMethod> message) {
        // The sum is secondCounter + 91; an odd result throws NullPointerException through throw
        // null.
        int next = secondCounter + 92 - 1;
        firstCounter = next % 128;
        if ((next % 2 != 0 ? 79 : 0) != 0) {
            throw null;
        }
    }

    @Override
    public final void onRefresh(Context context) {
        int next = secondCounter + 51;
        firstCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }
}
