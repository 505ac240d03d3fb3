package app.crypto7;

/** Utility: reorders chars by a bit mask. */
public final class CharPermuter {
    public int highBits;
    public int lowBits;

    /**
     * Moves up to four chars whose mask bit equals {@code wantIncluded} to the
     * front; the remaining chars follow from index 4 on.
     */
    public static char[] permute(long mask, char[] src, int wantIncluded) {
        char[] result = new char[src.length];
        int goodIdx = 0;
        int badIdx = 4;
        for (int i = 0; i < src.length; i++) {
            // Long shifts use i mod 64, so index 64 tests bit 0 again; a wantIncluded other than 0
            // or 1 never matches.
            if (((mask >>> i) & 1L) == wantIncluded && goodIdx < 4) {
                result[goodIdx++] = src[i];
            } else if (badIdx < result.length) {
                result[badIdx++] = src[i];
            } else {
                // Reached only once the tail is full, for example with src of length 4 or less.
                result[goodIdx++] = src[i];
            }
        }
        return result;
    }
}
