/*
 * Checked exception that only passes its message string to Exception.
 */
package app.net.ssl;

public final class PinningException extends Exception {
    public PinningException(String msg) {
        super(msg);
    }
}
