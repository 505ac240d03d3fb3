/*
 * Narrows BaseAdapter without adding members; it only redeclares getSchema with the same Tokens
 * return.
 */
package app.adapter;

import text.Tokens;

public interface TypeAdapter<T> extends BaseAdapter<T> {
    @Override
    Tokens getSchema() ;
}
