/*
 * Holds one fixed integer identifier, set once in a static initializer.
 */
package app.res.values;

public final class FontAttrIds {

    public static final int id;

    static {
        id = 2131296256;
    }

}
