/*
 * Holds one fixed integer constant in a class that cannot be subclassed.
 */
package app.feedback3;

public final class ThemeIds {
    public static final int themeId = 2131755012;
}
