/*
 * Hands out the StatusResolver that ProviderSelector picks for a context. It also makes the Object
 * methods final, so subclasses cannot change them. Every method except clone steps two shared
 * static counters, each reduced modulo 128, before it returns.
 */
package app.base;

import android.content.Context;

public abstract class ProviderFactory {
    private static int branchState;
    private static int branchSeed = 1;

    public static StatusResolver create(Context context) {
        StatusResolver resolver = new ProviderSelector().getActiveProvider(context);
        int seed = branchSeed;
        // ((s | 0x3b) << 1) - (s ^ 0x3b) equals s + 0x3b, because OR keeps shared bits once and
        // XOR drops them. From the initial seed 1 this gives 118 - 58 = 60.
        int step = ((seed | 0x3b) << 1) - (seed ^ 0x3b);
        branchState = step % 128;
        // An even step selects 49 and skips the branch. From seed 1 the step is 60, which is even,
        // so the resolver is returned.
        if ((step % 2 != 0 ? 92 : 49) != 49) {
            int trap = 79 / 0;
        }
        return resolver;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        // Instances can never be cloned, and the method is final, so no subclass can allow it.
        throw new CloneNotSupportedException();
    }

    @Override
    public final boolean equals(Object obj) {
        int step = branchState + 14 - 1;
        branchSeed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return super.equals(obj);
    }

    @Override
    protected final void finalize() throws Throwable {
        int seed = branchSeed;
        int step = (seed & 0x4b) + (seed | 0x4b);
        branchState = step % 128;
        int marker = step % 2 != 0 ? 77 : 14;
        super.finalize();
        if (marker != 14) {
            int trap = 63 / 0;
        }
    }

    @Override
    public final int hashCode() {
        int step = branchSeed + 76 - 1;
        branchState = step % 128;
        if ((step % 2 != 0 ? 70 : 77) != 77) {
            throw null;
        }
        return super.hashCode();
    }

    @Override
    public final String toString() {
        int step = branchSeed + 3;
        branchState = step % 128;
        if ((step % 2 != 0 ? 22 : 95) == 22) {
            throw null;
        }
        return super.toString();
    }
}
