/*
 * Holds one fixed integer identifier, set once in a static initializer.
 */
package app.res.ids;

public final class ItemIds {

    public static final int id;

    static {
        id = 2131429212;
    }

}
