package fr.welvivik.sdk;

import java.util.List;

/**
 * Callback triggered by the library to interact with the Application.
 */
public interface HceCallback {

    /**
     * @param ref context object
     */
    void onHceReady(Object ref);

    /**
     * Method triggered when the device is not supported.
     *
     * @param error code
     * @param ref context object
     * @param description description
     */
    void onHceError(DeviceSupportError error, Object ref, String description);

    /**
     * Method triggered when the products change.
     *
     * @param auth flag
     * @param products available products
     * @param ref context object
     */
    void onCardsChanged(boolean auth, List<CardType2> products, Object ref);

    /**
     * @param error {@link WelvivikError}
     * @param ref context object
     */
    void onHceStartError(WelvivikError error, Object ref);

    /**
     * @param ref context object
     */
    void onHceStopped(Object ref);

    /**
     * @param error error code
     * @param ref context object
     */
    void onHceStopError(WelvivikError error, Object ref);

    /**
     * Start and stop each have a success and an error callback; expect one of each pair per
     * request.
     */
    void onHceStarted(Object ref);
}
