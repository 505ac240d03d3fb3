/*
 * Defines a typed read interface over indexed style attributes, mirroring the getters of an
 * Android TypedArray. Subclasses can use isSpecialId to spot references to six marker resource ids
 * held in the companion set. Through that check they can treat such references differently from
 * ordinary resources.
 */
package app.ui.attrs

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import resources.ColorAttrIds
import resources.DrawableAttrIds
import resources.FontAttrIds
import resources.LayoutAttrIds
import resources.ShapeAttrIds
import resources.TextAttrIds

abstract class StyleAttributes {

    abstract fun getBoolean(index: Int): Boolean

    abstract fun getColorStateList(index: Int): ColorStateList?

    abstract fun getDimensionPixelSize(index: Int): Int

    abstract fun getDrawable(index: Int): Drawable?

    abstract fun getFloat(index: Int): Float

    abstract fun getFont(index: Int): Typeface?

    abstract fun getIndex(index: Int): Int

    abstract fun getIndexCount(): Int

    abstract fun getInt(index: Int): Int

    abstract fun getLayoutDimension(index: Int): Int

    abstract fun getResourceId(index: Int): Int

    abstract fun getText(index: Int): CharSequence?

    abstract fun hasValue(index: Int): Boolean

    /**
     * True when the given resource id is one of the six ids in specialIds.
     */
    protected fun isSpecialId(index: Int) = specialIds.contains(index)

    abstract fun recycle()

    companion object {
        private val specialIds =
            setOf(
                LayoutAttrIds.ID,
                TextAttrIds.ID,
                ColorAttrIds.ID,
                DrawableAttrIds.ID,
                FontAttrIds.ID,
                ShapeAttrIds.ID,
            )
    }
}
