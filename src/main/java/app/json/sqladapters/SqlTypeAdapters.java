/*
 * Exposes the SQL date-type factories and DateType instances only when java.sql.Date can be
 * loaded; otherwise every field is null, so callers must check SQL_SUPPORTED before using them.
 * Each DateType turns a parsed java.util.Date into the SQL subtype by copying its millisecond
 * value.
 */
package app.json.sqladapters;

import java.sql.Date;
import java.sql.Timestamp;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

public final class SqlTypeAdapters {
  public static final boolean SQL_SUPPORTED;
  public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlDateType;
  public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlTimestampType;

  public static  TypeAdapterFactory sqlDateFactory;
  public static TypeAdapterFactory sqlTimeFactory;
  public static final TypeAdapterFactory sqlTimestampFactory;

    static {
    boolean sqlSupported = false;
    try {
      // Probes by name, so a runtime without java.sql lands in the catch and leaves support off.
      Class.forName("java.sql.Date");
      sqlSupported = true;
    } catch (ClassNotFoundException ignored) {
    }
    SQL_SUPPORTED = sqlSupported;

    if (SQL_SUPPORTED) {
      sqlDateType = new DefaultDateTypeAdapter.DateType<Date>(Date.class) {
        @Override protected Date deserialize(java.util.Date value) {
          return new Date(value.getTime());
        }
      };
      sqlTimestampType = new DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
        @Override protected Timestamp deserialize(java.util.Date value) {
          return new Timestamp(value.getTime());
        }
      };

      sqlDateFactory = SqlDateTypeAdapter.FACTORY;
      sqlTimeFactory = SqlTimeTypeAdapter.FACTORY;
      sqlTimestampFactory = SqlTimestampTypeAdapter.FACTORY;
    } else {
      // Assigned in this branch too, since the final sqlTimestampFactory must be definitely
      // assigned on every path.
      sqlDateFactory = null;
      sqlTimeFactory = null;
      sqlTimestampFactory = null;
      sqlDateType = null;
      sqlTimestampType = null;
    }
  }
}
