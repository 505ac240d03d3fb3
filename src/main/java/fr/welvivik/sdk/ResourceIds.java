/*
 * Holds two integer resource identifiers, for a title and a message, as compile-time constants.
 */
package fr.welvivik.sdk;

public final class ResourceIds {

    public static final int TITLE_RES_ID = 2131230888;

    public static final int MESSAGE_RES_ID = 2131230903;
}
