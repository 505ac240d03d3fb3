/*
 * Maps a license Kind to a new RequestFactory: ConsentChecker for null, CacheChecker for CACHE and
 * Accumulator for ACCUMULATOR. Each call also steps the two shared static counters modulo 128.
 */
package app.check;

import app.license.Kind;

public final class FactoryResolver {
    // Counters updated on every call; their parity decides whether a call throws.
    private static int flowState = 1;
    private static int sentinel;

    public static RequestFactory select(Kind kind) {
        // With the initial values, sentinel 0 gives flowState (0 + 123) % 128 = 123.
        int i = (sentinel + 124) - 1;
        flowState = i % 128;
        RequestFactory requestFactory = null;
        if (kind != null) {
            switch (kind) {
                case CACHE:
                    requestFactory = new CacheChecker();
                    flowState = (sentinel + 101) % 128;
                    break;
                case ACCUMULATOR:
                    requestFactory = new Accumulator();
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } else {
            requestFactory = new ConsentChecker();
            int i2 = flowState;
            // (a & 121) + (a | 121) equals a + 121, so flowState 123 gives 244 and sentinel 116.
            int i3 = (i2 & 121) + (i2 | 121);
            sentinel = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 2 / 0;
            }
        }
        return requestFactory;
    }
}
