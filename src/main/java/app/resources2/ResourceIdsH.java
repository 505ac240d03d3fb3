/*
 * Holds a single fixed int constant, read as ResourceIdsH.id.
 */
package app.resources2;

public final class ResourceIdsH {
  public static final int id = 2131755009;
}
