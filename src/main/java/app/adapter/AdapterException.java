/*
 * Unchecked error type with a message; IllegalArgumentException handlers also catch it.
 */
package app.adapter;

public class AdapterException extends IllegalArgumentException {
    public AdapterException(String message) {
        super(message);
    }
}
