package app.crypto7;

/** Holder for two related ints. */
public final class RangeHolder {
    /**
     * Nothing enforces start not exceeding end; both are plain public ints.
     */
    public int start;
    public int end;
}
