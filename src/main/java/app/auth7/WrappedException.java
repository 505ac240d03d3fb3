package app.auth7;

/**
 * WrappedException is a checked exception that carries a detail message
 * together with the underlying cause.
 */
public final class WrappedException extends Exception {

    /**
     * Constructs a new WrappedException with the specified detail message
     * and the underlying cause.
     *
     * @param message the detail message (which is saved for later retrieval
     *                by the {@link #getMessage()} method)
     * @param cause   the cause (which is saved for later retrieval by the
     *                {@link #getCause()} method). (A {@code null} value is
     *                permitted, and indicates that the cause is nonexistent
     *                or unknown.)
     */
    public WrappedException(String message, Throwable cause) {
        // Passes both values to Exception unchanged; cause may be null.
        super(message, cause);
    }
}
