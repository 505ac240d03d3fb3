/*
 * Adds a fixed gap on one chosen side of each item, skipping the item at adapter position 0 unless
 * includeEdge is set.
 */
package recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private val spacing: Int,
    private val direction: Direction,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    companion object {
        enum class Direction { LEFT, BOTTOM }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view being removed can report NO_POSITION (-1), which is not 0, so it still gets the
        // spacing.
        val position = parent.getChildAdapterPosition(view)

        // The first item only gets the spacing when includeEdge is set.
        if (position != 0 || includeEdge) {
            applyOffset(outRect)
        }
    }

    /**
     * Only the chosen side is written; the other sides of the rect are left as they are.
     */
    private fun applyOffset(rect: Rect) {
        when (direction) {
            Direction.LEFT -> rect.left = spacing
            Direction.BOTTOM -> rect.bottom = spacing
        }
    }
}
