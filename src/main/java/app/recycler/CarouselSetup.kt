/*
 * Turns a RecyclerView into a carousel that shows one item at a time. It installs the layout
 * manager and adapter, and adds a dot indicator when more than one item exists at setup. Each
 * selected position is reported to the caller as a card or as the new-card slot. A custom
 * post-layout listener shrinks items and shifts them by their distance from the centre.
 */
package app.recycler

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.account.state.UiCard
import app.adapter.ItemAdapter

import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener
import com.mig35.carousellayoutmanager.CenterScrollListener
import com.mig35.carousellayoutmanager.ItemTransformation

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.sign

fun RecyclerView.setUp(
    adapter: ItemAdapter,
    layoutManager: CarouselLayoutManager,
    onItemSelected: (UiCard?, Boolean) -> Unit
) {
    layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener(0.4f))
    addOnScrollListener(CenterScrollListener())

    layoutManager.setMaxVisibleItems(1)
    this@setUp.layoutManager = layoutManager

    setHasFixedSize(false)
    this@setUp.adapter = adapter

    // The count is read once here, and this code never adds or removes the decoration if the items
    // change later.
    if (adapter.items.size > 1) {
        addItemDecoration(DotIndicatorDecoration(context))
    }

    layoutManager.addOnItemSelectionListener { notifySelection(adapter, onItemSelected, it) }
    layoutManager.setPostLayoutListener(object : CarouselZoomPostLayoutListener() {
        override fun transformChild(child: View, itemPosition: Float, orientation: Int): ItemTransformation {
            // Scale is 1 at the centre, because atan(1) = π/4. It falls toward 0 with distance and
            // is about 0.59 at position ±1.
            val scale = (2 * (-2 * atan(abs(itemPosition) + 1.0) / PI + 1)).toFloat()

            // Orientation 1 shifts vertically, any other value horizontally
            val dx = if (1 != orientation) {
                // The shift takes the side of the centre: a 100px-wide item at position 1 moves
                // about 1.2 * 100 * 0.41 ≈ 49px.
                1.2f * (child.measuredWidth * (1 - scale)) * sign(itemPosition)
            } else {
                0f
            }

            val dy = if (1 == orientation) {
                1.2f * (child.measuredHeight * (1 - scale)) * sign(itemPosition)
            } else {
                0f
            }

            return ItemTransformation(scale, scale, dx, dy)
        }
    })
}

private fun notifySelection(
    adapter: ItemAdapter, onItemSelected: (UiCard?, Boolean) -> Unit, it: Int
) {
    if (it != RecyclerView.NO_POSITION) {
        // A position past the item list is reported as a new card with no UiCard. Position equal to
        // size is the new-card slot right after the last real card.
        val newCard = it >= adapter.items.size
        val card = if (newCard) {
            null
        } else {
            // getOrNull gives null instead of throwing for any other out-of-range position, such
            // as a negative one.
            adapter.items.getOrNull(it)
        }
        onItemSelected(card, newCard)
    }
}
