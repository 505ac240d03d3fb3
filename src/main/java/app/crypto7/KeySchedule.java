package app.crypto7;

/**
 * Expands a 64-bit seed, given as two 32-bit halves, into four longs
 * using a multiplier chain.
 */
public final class KeySchedule {

    static long[] expandKey(int hi, int lo) {
        long[] state = new long[4];
        // Masking lo stops sign extension from overwriting the hi bits; the multiplication wraps
        // modulo 2^64.
        state[0] = ((long) hi & 0xFFFFFFFFL) << 32 | ((long) lo & 0xFFFFFFFFL);

        for (int i = 1; i < 4; i++) {
            long prev = state[i - 1];
            state[i] = (prev ^ (prev >> 30)) * 1812433253L + i;
        }
        return state;
    }
}
