/*
 * Holds two string resource id constants, looked up by field name.
 */
package app.resources.layout;

public final class StringIds {
    public static final int ids0 = 2131099741;
    public static final int ids1 = 2131099742;
}
