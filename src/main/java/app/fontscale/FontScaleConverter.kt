/*
 * Converts font sizes between sp and dp through two paired lookup tables. Swapping which table is
 * searched and which is read gives the inverse. An exact hit returns the paired value, a value
 * between entries is blended from the two bracketing points, and a value past the last entry is
 * scaled by the last pair's ratio. Negative inputs are handled on their magnitude.
 */
package app.fontscale

import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(
    private val fromSpValues: FloatArray, private val toDpValues: FloatArray
) : Converter {

    init {
        // Equal, nonempty arrays are the only checked rule; the binary search in interpolate also
        // assumes each array ascends, which nothing here checks.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun toDp(sp: Float): Float =
        interpolate(sp, fromSpValues, toDpValues)

    /**
     * The inverse searches toDpValues, so that table must ascend as well.
     */
    override fun toSp(dp: Float): Float =
        interpolate(dp, toDpValues, fromSpValues)

    companion object {
        private fun interpolate(
            x: Float,
            xValues: FloatArray,
            yValues: FloatArray
        ): Float {

            // Handle negative numbers
            val absX = abs(x)
            val sign = sign(x)

            // A miss returns -(insertionPoint + 1), decoded below. With fromSp [10, 20] and toDp
            // [20, 30], toDp(10) hits index 0 and yields 20.
            val index = xValues.binarySearch(absX)

            val y =
                if (index >= 0) {
                    yValues[index]
                } else {
                    val insertionPoint = -(index + 1)
                    val prevIndex = insertionPoint - 1
                    // Past the last entry: toDp(40) gets insertion point 2 and prevIndex 1, so it
                    // returns 40 * (30 / 20) = 60. This uses signed x and returns directly,
                    // skipping the sign multiply at the end.
                    if (prevIndex >= xValues.size - 1) {
                        val lastX = xValues[xValues.size - 1]
                        val lastY = yValues[xValues.size - 1]
                        if (lastX == 0.0f) {
                            // No interpolation for a point
                            return 0.0f
                        } else {
                            // Linearly extrapolate above max value
                            return x * (lastY / lastX)
                        }
                    } else {
                        val fromX: Float
                        val toX: Float
                        val fromY: Float
                        val toY: Float
                        // Below the first entry the lower bracket is the origin, so toDp(5) is
                        // blended between (0, 0) and (10, 20).
                        if (prevIndex == -1) {
                            fromX = 0.0f
                            fromY = 0.0f
                            toX = xValues[0]
                            toY = yValues[0]
                        } else {
                            fromX = xValues[prevIndex]
                            toX = xValues[prevIndex + 1]
                            fromY = yValues[prevIndex]
                            toY = yValues[prevIndex + 1]
                        }
                        Interpolation.interpolate(fromY, toY, fromX, toX, absX)
                    }
                }

            return y * sign
        }
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is FontScaleConverter -> false
            else -> {
                fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(
                    other.toDpValues
                )
            }
        }

    override fun hashCode(): Int = fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()

    override fun toString(): String =
        "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                "}"
}
