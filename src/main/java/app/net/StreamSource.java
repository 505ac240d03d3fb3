package app.net;

import java.io.InputStream;

/**
 * Opens a stream from a source.
 */
public interface StreamSource {
    InputStream openStream();
}
