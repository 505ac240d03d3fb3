/*
 * Converts java.sql.Date to and from JSON strings in a month, day and year pattern, and is
 * registered through FACTORY, which answers only for exactly java.sql.Date. JSON null maps to Java
 * null in both directions. The single SimpleDateFormat is not thread-safe, so every parse and
 * format runs under a lock on the adapter.
 */
package app.json.sqladapters;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

final class SqlDateTypeAdapter extends TypeAdapter<Date> {
    static final TypeAdapterFactory FACTORY =
            new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
                    // Exact class match, so subclasses fall through to other factories; each call
                    // builds a new adapter.
                    return typeToken.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
                }
            };

    /**
     * The month abbreviation follows the default locale, so both output and accepted input depend
     * on it.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {
    }

    @Override
    public java.sql.Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            synchronized (this) {
                java.util.Date utilDate = format.parse(s);
                // The pattern has no time fields, so the instant kept is midnight in the default
                // time zone.
                return new java.sql.Date(utilDate.getTime());
            }
        } catch (ParseException e) {
            // Reports the rejected text and the JSON path, wrapping the ParseException as the
            // cause.
            throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
        }
    }

    @Override
    public void write(JsonWriter out, java.sql.Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = format.format(value);
        }
        out.value(dateFormatAsString);
    }
}
