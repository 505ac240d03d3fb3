package fr.welvivik.sdk;

/**
 * String resource identifiers.
 */
public final class StringResIds {

    public final static int ERROR_TITLE_RES_ID = 2132082884;

    public final static int ERROR_MESSAGE_RES_ID = 2132082885;
    /**
     * Default message for wallet card errors.
     */
    public final static int CARD_ERROR_RES_ID = 2132082886;
}
