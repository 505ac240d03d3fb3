package fr.welvivik.sdk;

/**
 * Listener for status events.
 *
 */
public interface StatusListener {

    /**
     * Called when the operation was executed with success.
     */
    void onSuccess();

    /**
     * Called when the operation was not executed with success.
     *
     * @param ae error
     */
    void onError(WelvivikError ae);
}
