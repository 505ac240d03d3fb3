package app.json.sqladapters;

import java.sql.Date;
import java.sql.Timestamp;

import l9.z_2;

/**
 * Exposes the java.sql support only when that package can be loaded, and null otherwise.
 */
public final class SqlTypeAdapters {
  public static final boolean SQL_SUPPORTED;
  public static o9.d_2.b_2<? extends java.util.Date> sqlDateType;
  public static o9.d_2.b_2<? extends java.util.Date> sqlTimestampType;

  public static  z_2 sqlDateFactory;
  public static z_2 sqlTimeFactory;
  public static final z_2 sqlTimestampFactory;

    static {
    boolean sqlSupported = false;
    try {
      // The probe lets runtimes without java.sql initialize this class; callers must check
      // SQL_SUPPORTED or null fields.
      Class.forName("java.sql.Date");
      sqlSupported = true;
    } catch (ClassNotFoundException ignored) {
    }
    SQL_SUPPORTED = sqlSupported;

    if (SQL_SUPPORTED) {
      sqlDateType = new o9.d_2.b_2<Date>(Date.class) {
        @Override protected Date d(java.util.Date value) {
          // Converts through epoch milliseconds, so the result holds the same instant as the
          // input.
          return new Date(value.getTime());
        }
      };
      sqlTimestampType = new o9.d_2.b_2<Timestamp>(Timestamp.class) {
        @Override protected Timestamp d(java.util.Date value) {
          return new Timestamp(value.getTime());
        }
      };

      sqlDateFactory = SqlDateTypeAdapter.FACTORY;
      sqlTimeFactory = SqlTimeTypeAdapter.FACTORY;
      sqlTimestampFactory = SqlTimestampTypeAdapter.FACTORY;
    } else {
      sqlDateFactory = null;
      sqlTimeFactory = null;
      sqlTimestampFactory = null;
      sqlDateType = null;
      sqlTimestampType = null;
    }
  }
}
