/*
 * Wraps an SdkHandle and exposes its ErrorCode through getError.
 */
package fr.welvivik.sdk;

import app.auth4.SdkHandle;

/**
 * SDK error.
 */
public final class WelvivikError {

    private final SdkHandle error;

    public WelvivikError(SdkHandle error) {
        this.error = error;
    }

    /**
     * Get error.
     *
     * @return error code
     */
    public ErrorCode getError() {
        // Throws NullPointerException if the object was constructed with a null handle.
        return error.getSdk();
    }

    @Override
    public String toString() {
        // Appends the handle's own toString directly after the prefix, with no separator.
        return "WelvivikError" + error.toString();
    }
}
