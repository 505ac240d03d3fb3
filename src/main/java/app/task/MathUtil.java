/*
 * Clamps value to [low, high]: clamp(15, 0, 10) gives 10.
 */
package app.task;

public abstract class MathUtil {
    public static int clamp(int value, int low, int high) {
        if (value > high) {
            return high;
        }
        return Math.max(value, low);
    }
}
