/*
 * Takes one whole byte array to send; each implementation chooses where the bytes go.
 */
package app.net2;

public interface ByteSink {
    void send(byte[] bytes);
}
