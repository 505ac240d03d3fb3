/*
 * Holds one fixed integer identifier, set once in a static initializer.
 */
package app.res.values;

public final class TextAttrIds {

    public static final int id;

    static {
        id = 2130903047;
    }

}
