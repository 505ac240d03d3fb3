package app.crypto7;

/** Plain record of two chars and two ints. */
public final class CharIntRecord {
    public char first;
    public int second;
    public char third;
    public int fourth;
}
