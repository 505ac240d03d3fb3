/*
 * Checked exception that only carries a message, passed to Exception.
 */
package app.license;

final class KeyFormatException extends Exception {

    KeyFormatException(String message) {
        super(message);
    }
}
