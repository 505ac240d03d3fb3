package app.crypto7;

/** Simple holder for three related integers. */
public final class TripleHolder {
    /**
     * No relation between the three fields is enforced by this class.
     */
    public int extra;
    public int mark;
    public int step;
}
