package app.crypto6;

import app.crypto10.ResultSource;

/**
 * Result source that always reports no payload and no fallback. Validity depends only on the
 * parity of seed.
 */
public final class StatusProbe implements ResultSource {
    // seed and position drive parity checks that throw on unexpected values
    private static int position;
    private static int seed = 1;

    @Override
    public final boolean isValid() {
        int current = seed;
        // This equals seed + 0x6d, so the result is true exactly when seed is even. With the
        // initial seed of 1 it is 110, which gives false.
        int next = ((current | 0x6d) << 1) - (current ^ 0x6d);
        position = next % 128;
        return next % 2 != 0;
    }

    @Override
    public final byte[] getPayload() {
        int next = seed + 69;
        position = next % 128;
        next = position + 38 - 1;
        seed = next % 128;
        // Always returns null. Callers must handle the missing payload.
        return null;
    }

    @Override
    public final boolean isFallback() {
        int current = seed;
        int next = ((current | 0x6f) << 1) - (current ^ 0x6f);
        position = next % 128;
        next = position + 69;
        seed = next % 128;
        // Throws when seed + 0x6f + 69 is even, which means whenever seed is odd, including the
        // initial value of 1.
        if (next % 2 == 0) {
            throw null;
        }
        // Always false when it returns normally.
        return false;
    }
}
