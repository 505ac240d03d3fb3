/*
 * Adapts an Android TypedArray to StyleAttributes, filling in a fixed fallback for each primitive
 * getter. References to the marker ids come back as null from the color, drawable, font and text
 * getters, and as 0 from getResourceId. Fonts resolve either from a resource id or from a family
 * name string.
 */
package app.ui.attrs

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import fonts.TypefaceResolver

class TypedArrayAttributes(
    private val context: Context,
    private val typedArray: TypedArray,
) : StyleAttributes() {

    // True when the attribute references one of the ids that stand for "no value".
    private fun isSpecialResource(index: Int) =
        isSpecialId(typedArray.getResourceId((index), 0))

    /**
     * Missing values read as false, and as -1 or -1f for the numeric getters below.
     */
    override fun getBoolean(index: Int) =
        typedArray.getBoolean(index, false)

    override fun getColorStateList(index: Int) =
        if (isSpecialResource(index)) null else typedArray.getColorStateList(index)

    override fun getDimensionPixelSize(index: Int) =
        typedArray.getDimensionPixelSize(index, -1)

    override fun getDrawable(index: Int) =
        if (isSpecialResource(index)) null else typedArray.getDrawable(index)

    override fun getFloat(index: Int) =
        typedArray.getFloat(index, -1f)

    /**
     * A non-zero resource id goes to TypefaceResolver. Otherwise the attribute's string is passed
     * to Typeface.create as a family name with NORMAL style.
     */
    override fun getFont(index: Int) =
        if (isSpecialResource(index)) null else run {
            val resourceId = typedArray.getResourceId((index), 0)
            if (resourceId != 0) {
                TypefaceResolver.resolve(context, resourceId)
            } else {
                Typeface.create(typedArray.getString((index)), Typeface.NORMAL)
            }
        }

    override fun getIndex(index: Int) =
        typedArray.getIndex(index)

    override fun getIndexCount() =
        typedArray.getIndexCount()

    override fun getInt(index: Int) =
        typedArray.getInt(index, -1)

    override fun getLayoutDimension(index: Int) =
        typedArray.getLayoutDimension(index, -1)

    /**
     * Marker ids are reported as 0, the same value TypedArray gives for an absent reference.
     */
    override fun getResourceId(index: Int) = if (isSpecialResource(index)) 0 else {
        typedArray.getResourceId((index), 0)
    }

    override fun getText(index: Int) =
        if (isSpecialResource(index)) null else typedArray.getText(index)

    override fun hasValue(index: Int) =
        typedArray.hasValue((index))

    /**
     * Returns the TypedArray to the framework, so no getter may be called on this object
     * afterwards.
     */
    override fun recycle() {
        typedArray.recycle()
    }
}
