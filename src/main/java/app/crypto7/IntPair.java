package app.crypto7;

/** Pair of integers. */
public final class IntPair {
    /**
     * No ordering is enforced between lo and hi; either may be larger.
     */
    public int lo;
    public int hi;
}
