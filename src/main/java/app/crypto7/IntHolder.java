package app.crypto7;

/** Mutable integer holder. */
public final class IntHolder {
    /**
     * Public and unguarded; any code holding the reference can change value.
     */
    public int value;
}
