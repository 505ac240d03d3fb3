/*
 * Turns a RawRequest into a specific AbstractEnvelope subtype T.
 */
package app.convert3;

import envelopes.AbstractEnvelope;
import requests.RawRequest;

public interface Converter<T extends AbstractEnvelope> {
    T convert(RawRequest request);
}
