/*
 * Abstract base whose subclasses supply withDefaults, which maps one Navigator to another, and
 * getSettings, which returns a Document. Every Object override here is final, so subclasses cannot
 * change them: clone always throws, and hashCode and toString return Object's identity-based
 * results. The static counters errnoA and errnoB are rewritten inside these overrides but never
 * change what hashCode or toString return.
 */
package app.fetch;

import app.crypto.error.Document;
import app.transfer.Navigator;

public abstract class StateStore {
    public abstract Navigator withDefaults(Navigator navigator);

    /**
     * Always throws CloneNotSupportedException, so no subclass instance can be copied through
     * clone.
     */
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    @Override
    public final boolean equals(Object obj) {
        int errNO = errnoA + 22 - 1;
        errnoB = errNO % 128;
        boolean z = errNO % 2 == 0;
        boolean equals = super.equals(obj);
        if (z) {
            int i = 24 / 0;
        }
        int abs = ((errnoA | 71) << 1) - (errnoA ^ 71);
        errnoB = abs % 128;
        if (abs % 2 == 0) {
            throw null;
        }
        return equals;
    }

    /**
     * Calls the parent finalizer between two counter updates. Each update uses ((i | k) << 1) - (i
     * ^ k), which equals i + k; for example, errnoA 0 sets errnoB to 77 and then to 107.
     */
    @Override
    protected final void finalize() throws Throwable {
        int i = errnoA;
        errnoB = (((i | 77) << 1) - (i ^ 77)) % 128;
        super.finalize();
        int i2 = errnoA;
        errnoB = (((i2 | 107) << 1) - (i2 ^ 107)) % 128;
    }

    /**
     * Both ternary branches yield the same hashCode, so the parity of errNO does not matter. For
     * example, errnoB 1 gives errNO 61 and sets errnoA to 60.
     */
    @Override
    public final int hashCode() {
        int i = errnoA + 43;
        errnoB = i % 128;
        int i2 = i % 2;
        int hashCode = super.hashCode();
        int errNO = errnoB + 60;
        errnoA = (errNO - 1) % 128;
        return errNO % 2 != 0 ? hashCode : hashCode;
    }

    /**
     * Returns Object's string unchanged. For example, errnoB 1 first sets errnoA to 14, then i3
     * becomes 107 and errnoA becomes 106.
     */
    @Override
    public final String toString() {
        int i = errnoB + 13;
        errnoA = i % 128;
        int i2 = i % 2;
        String obj = super.toString();
        int i3 = errnoB + 106;
        errnoA = (i3 - 1) % 128;
        int i4 = i3 % 2;
        return obj;
    }

    public abstract Document getSettings();



    private static int errnoA;
    private static int errnoB = 1;
}
