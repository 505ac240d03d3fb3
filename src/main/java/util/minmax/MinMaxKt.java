/*
 * Public entry points for the max and min of floats, the max of ints, and a null-tolerant
 * comparison, each delegating to MinMaxArrays or ComparableUtils.
 */
package util.minmax;

public final class MinMaxKt extends MinMaxBase {
  public static float maxOfFloats(float a, float... b) {
    return MinMaxArrays.maxOfFloats(a, b);
  }

  public static float minOfFloats(float a, float... b) {
    return MinMaxArrays.minOfFloats(a, b);
  }

  public static int maxOfInts(int a, int... b) {
    return MinMaxArrays.maxOfInts(a, b);
  }

  public static int compareValues(Comparable a, Comparable b) {
    return ComparableUtils.compareNullableValues(a, b);
  }
}
