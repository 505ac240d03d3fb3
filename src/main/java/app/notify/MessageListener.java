/*
 * Single-method listener that receives a message as a string.
 */
package app.notify;

public interface MessageListener {
    void onMessage(String message);
}
