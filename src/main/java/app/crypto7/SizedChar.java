package app.crypto7;

/** Record pairing a character with an int. */
public final class SizedChar {
    /**
     * Plain public fields with no validation; size may hold any int.
     */
    public char tag;
    public int size;
}
