/*
 * Orders two possibly null Comparables: identical references are equal, null sorts before any
 * non-null value, and otherwise compareTo decides.
 */
package util.minmax;

class ComparableUtils {
  public static <T extends Comparable<?>> int compareNullableValues(T a, T b) {
    if (a == b) {
      return 0;
    } else if (a == null) {
      return -1;
    } else if (b == null) {
      return 1;
    } else {
      return ((Comparable) a).compareTo(b);
    }
  }
}
