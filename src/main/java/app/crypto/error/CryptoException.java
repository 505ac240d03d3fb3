package app.crypto.error;

/**
 * Checked exception with a message and an optional cause.
 */
public final class CryptoException extends Exception {

    public CryptoException(String message) {
        super(message);
    }

    /**
     * Keeps the cause so callers can inspect the underlying failure.
     */
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
