package app.json.sqladapters;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import l9.e_2;
import l9.y_2;
import l9.z_2;

/**
 * Reads and writes Timestamp through the adapter obtained for java.util.Date, so both share one
 * wire format.
 */
class SqlTimestampTypeAdapter extends y_2<java.sql.Timestamp> {

  static final z_2 FACTORY = new z_2() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> y_2<T> a(e_2 gson, s9.a_2<T> typeToken) {
      if (typeToken.d() != Timestamp.class) {
        return null;
      }

      // Looked up once when the factory runs, and that same adapter is kept for the adapter's
      // lifetime.
      final y_2<Date> dateTypeAdapter = (y_2<Date>) gson.o(Date.class);
      return (y_2<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
    }
  };

  private final y_2<Date> dateAdapter;

  private SqlTimestampTypeAdapter(y_2<Date> dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override public Timestamp b(t9.a_2 in) throws IOException {
    Date date = dateAdapter.b(in);
    // Only the millisecond value is carried over, so any sub-millisecond nanos are not restored.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override public void d(t9.c_2 out, Timestamp value) throws IOException {
    dateAdapter.d(out, value);
  }
}
