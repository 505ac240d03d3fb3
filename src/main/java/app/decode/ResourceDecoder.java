/*
 * Declares a factory that builds a handler of type T from a given Document.
 */
package app.decode;

import app.command.AbstractHandler;

import app.crypto.error.Document;

public interface ResourceDecoder<T extends AbstractHandler> {
    T create(Document document);
}
