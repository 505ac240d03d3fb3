/*
 * Holds three drawable resource id constants, looked up by field name.
 */
package app.resources.layout;

public final class DrawableIds {
    public static final int ids0 = 2131230981;
    public static final int ids1 = 2131230983;
    public static final int ids2 = 2131230985;
}
