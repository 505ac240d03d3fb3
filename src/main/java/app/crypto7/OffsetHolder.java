package app.crypto7;

/** Mutable holder for a single int. */
public final class OffsetHolder {
    /**
     * No range check; any int, including a negative one, can be stored.
     */
    public int offset;
}
