package app.json.sqladapters;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import l9.e_2;
import l9.t_2;
import l9.y_2;
import l9.z_2;

/**
 * Handles java.sql.Time using the 12-hour pattern "hh:mm:ss a", which needs the AM/PM marker when
 * parsing.
 */
final class SqlTimeTypeAdapter extends y_2<java.sql.Time> {

  static final z_2 FACTORY = new z_2() {
    @Override public <T> y_2<T> a(e_2 gson, s9.a_2<T> typeToken) {
      return typeToken.d() == java.sql.Time.class ? (y_2<T>) new SqlTimeTypeAdapter() : null;
    }
  };

  private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeTypeAdapter() {
  }

  /**
   * A JSON null gives null, and any other token is parsed as a string.
   */
  @Override public java.sql.Time b(t9.a_2 in) throws IOException {
    if (in.T() == t9.b_2.NULL) {
      in.I();
      return null;
    }
    String s = in.M();
    try {
      // The shared format is not safe for concurrent use, so access is serialized on this adapter.
      synchronized (this) {
        java.util.Date date = format.parse(s);
        return new java.sql.Time(date.getTime());
      }
    } catch (ParseException e) {
      // The exception includes the input text and the reader path.
      throw new t_2("Failed parsing '" + s + "' as SQL Time; at path " + in.n(), e);
    }
  }

  @Override public void d(t9.c_2 out, java.sql.Time value) throws IOException {
    if (value == null) {
      out.t();
      return;
    }
    String timeString;
    synchronized (this) {
      timeString = format.format(value);
    }
    out.d0(timeString);
  }
}
