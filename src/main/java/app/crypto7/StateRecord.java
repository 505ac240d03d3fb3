package app.crypto7;

/** Plain record of two chars and five ints. */
public final class StateRecord {
    /**
     * All seven fields are public and unchecked; nothing links them.
     */
    public char head;
    public char tail;
    public int cursor;
    public int mid;
    public int base;
    public int low;
    public int high;
}
