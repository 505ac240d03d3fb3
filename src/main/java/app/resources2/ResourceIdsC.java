/*
 * Holds three fixed int constants, read by their field names.
 */
package app.resources2;

public final class ResourceIdsC {
  public static final int firstId = 2131166200;

  public static final int secondId = 2131166221;

  public static final int thirdId = 2131166224;
}
