/*
 * Holds four fixed integer identifiers, each assigned once when the class is first initialized.
 */
package app.resources3;

public final class ColorIds {

    public static final int first;
    public static final int second;
    public static final int third;
    public static final int fourth;

    static {
        first = 2131230975;
        second = 2131231043;
        third = 2131231368;
        fourth = 2131231369;
    }

}
