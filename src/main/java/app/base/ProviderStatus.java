package app.base;

/**
 * State of a security provider (Google Play services or its counterpart) on the device.
 */
public enum ProviderStatus {
    /**
     * valueOf on an unlisted or differently cased name throws IllegalArgumentException.
     */
    SUCCESS,
    ACTIVE,
    AVAILABLE,
    UNAVAILABLE,
    UNSUPPORTED,
    DISABLED,
    INVALID,
    SERVICE_MISSING,
    UPDATING,
    UPDATE_REQUIRED
}
