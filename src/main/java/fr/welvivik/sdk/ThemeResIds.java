/*
 * Holds a single theme resource identifier as a compile-time constant.
 */
package fr.welvivik.sdk;

public final class ThemeResIds {

    /**
     * Theme resource identifier.
     */
    public static final int THEME_RES_ID = 2131624014;
}
