/*
 * Base type for objects that build a CheckResult from a Context, a Document payload and a
 * timestamp. The Object overrides are final and return Object's own results while stepping the
 * shared static counters modulo 128, and cloning is always refused.
 */
package app.check;

import android.content.Context;
import app.crypto.error.Document;

public abstract class RequestFactory {
    // Counters updated on every call; their parity decides whether a call throws.
    private static int flowState = 1;
    private static int sentinel;

    /**
     * Subclasses supply the result; the timestamp is a boxed Long, so it can be null.
     */
    public abstract CheckResult create(Context context, Document payload, Long timestamp);

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    @Override
    public final boolean equals(Object other) {
        int i2 = sentinel + 101;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        boolean equals = super.equals(other);
        int i4 = sentinel;
        // ((a | 99) << 1) - (a ^ 99) equals a + 99, so sentinel 0 sets flowState to 99.
        flowState = (((i4 | 99) << 1) - (i4 ^ 99)) % 128;
        return equals;
    }

    @Override
    protected final void finalize() {
        try {
            // The AND-plus-OR sum equals sentinel + 25, so sentinel 0 gives 25, an odd value.
            int i2 = (sentinel & 25) + (sentinel | 25);
            flowState = i2 % 128;
            boolean even = i2 % 2 == 0;
            super.finalize();
            if (even) {
                throw null;
            }
            int i3 = (flowState + 50) - 1;
            sentinel = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            // rethrow lets the checked Throwable from super.finalize leave a method that declares
            // no checked exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public final int hashCode() {
        int e = (flowState + 6) - 1;
        sentinel = e % 128;
        int i2 = e % 2;
        int hashCode = super.hashCode();
        flowState = (sentinel + 115) % 128;
        return hashCode;
    }

    @Override
    public final String toString() {
        int h = (flowState + 118) - 1;
        sentinel = h % 128;
        int i2 = h % 2;
        String super_toString = super.toString();
        int i3 = (sentinel + 116) - 1;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 67 / 0;
        }
        return super_toString;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
