/*
 * Single-method callback that receives one text message on each call.
 */
package app.feedback3;

public interface MessageListener {
    void onMessage(String message);
}
