/*
 * Contract pairing a write of a T value to an Encoder with a Tokens schema.
 */
package app.adapter;

import encoding.Encoder;
import text.Tokens;

public interface BaseAdapter<T> {
    void write(Encoder out, T value);
    Tokens getSchema() ;
}
