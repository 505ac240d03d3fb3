/*
 * Wraps one StatusResolver and reports whether it currently returns ProviderStatus.AVAILABLE for a
 * context. Two static counters are stepped modulo 128 along the way.
 */
package app.base;

import android.content.Context;

public abstract class StatusChecker<T extends StatusResolver> {
    private static int branchState;
    private static int branchSeed = 1;

    private final T resolver;

    public StatusChecker(T resolver) {
        this.resolver = resolver;
    }

    protected final boolean isAvailable(Context context) {
        int state = branchState;
        // This expression is state + 0x29. From the initial 0 it gives 41, which is odd, so the
        // first branch is skipped.
        int step = ((state | 0x29) << 1) - (state ^ 0x29);
        branchSeed = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            resolver.resolveStatus(context);
            ProviderStatus available = ProviderStatus.AVAILABLE;
            throw null;
        }
        // (x == AVAILABLE ? 1 : 88) != 88 is a plain equality test, and resolveStatus runs once on
        // this path.
        if ((resolver.resolveStatus(context) == ProviderStatus.AVAILABLE ? 1 : 88) != 88) {
            int next = branchSeed + 39;
            branchState = next % 128;
            int parity = next % 2;
            return true;
        }
        int seed = branchSeed;
        int next = ((seed | 0x11) << 1) - (seed ^ 0x11);
        branchState = next % 128;
        if ((next % 2 != 0 ? 44 : 31) != 31) {
            throw null;
        }
        return false;
    }
}
