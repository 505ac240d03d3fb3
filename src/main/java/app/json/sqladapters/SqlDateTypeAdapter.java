package app.json.sqladapters;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import l9.e_2;
import l9.t_2;
import l9.y_2;
import l9.z_2;

/**
 * Reads and writes java.sql.Date using the pattern "MMM d, yyyy" in the default locale.
 */
final class SqlDateTypeAdapter extends y_2<Date> {
    static final z_2 FACTORY =
            new z_2() {
                @Override
                public <T> y_2<T> a(e_2 gson, s9.a_2<T> typeToken) {
                    // The exact class match with == means subclasses of java.sql.Date get no
                    // adapter from this factory.
                    return typeToken.d() == java.sql.Date.class ? (y_2<T>) new SqlDateTypeAdapter() : null;
                }
            };

    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {
    }

    @Override
    public java.sql.Date b(t9.a_2 in) throws IOException {
        if (in.T() == t9.b_2.NULL) {
            in.I();
            return null;
        }
        String s = in.M();
        try {
            // SimpleDateFormat keeps mutable state, so parse and format share one lock on this
            // adapter.
            synchronized (this) {
                java.util.Date utilDate = format.parse(s);
                return new java.sql.Date(utilDate.getTime());
            }
        } catch (ParseException e) {
            // The message carries the raw input and the reader path to locate the bad value.
            throw new t_2("Failed parsing '" + s + "' as SQL Date; at path " + in.n(), e);
        }
    }

    @Override
    public void d(t9.c_2 out, java.sql.Date value) throws IOException {
        // A null value is written without touching the format.
        if (value == null) {
            out.t();
            return;
        }
        String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = format.format(value);
        }
        out.d0(dateFormatAsString);
    }
}
