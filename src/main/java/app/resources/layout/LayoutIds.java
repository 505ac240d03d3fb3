/*
 * Holds three integer resource id constants, looked up by field name.
 */
package app.resources.layout;

public final class LayoutIds {
    public static final int ids0 = 2130968626;
    public static final int ids1 = 2130969347;
    public static final int ids2 = 2130969635;
}
