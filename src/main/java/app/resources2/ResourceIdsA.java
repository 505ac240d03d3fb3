/*
 * Holds a single fixed int constant, read as ResourceIdsA.id.
 */
package app.resources2;

public final class ResourceIdsA {
  public static final int id = 2130903042;
}
