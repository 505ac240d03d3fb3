/*
 * Draws a centred row of page dots in a strip reserved below the items and repaints the dot for
 * the carousel's centred item in an active colour. getItemOffsets reserves the strip. onDraw
 * computes the row's start once and passes it to both drawing helpers. Both helpers must use the
 * same spacing, or the active dot will miss its grey one.
 */
package app.recycler

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.guerdons.prinefen.R
import com.mig35.carousellayoutmanager.CarouselLayoutManager

class DotIndicatorDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val dotPaint =
        Paint().apply {
            val strokeWidth = 1f * Resources.getSystem().displayMetrics.density
            strokeCap = Paint.Cap.ROUND
            this.strokeWidth = strokeWidth
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.deep_blue_4)
        }

    private val activeDotPaint =
        Paint().apply {
            val strokeWidth = 1f * Resources.getSystem().displayMetrics.density
            strokeCap = Paint.Cap.ROUND
            this.strokeWidth = strokeWidth
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.blue_8)
        }

    /**
     * getDimension values are truncated to whole pixels here, so fractional dimensions round
     * toward zero.
     */
    private val dotRadius =
        context.resources.getDimension(R.dimen.dot_indicator_radius).toInt()

    private val dotSpacing =
        context.resources.getDimension(R.dimen.margin_medium).toInt()

    private val bottomMargin =
        context.resources.getDimension(R.dimen.margin_large).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom inset, which leaves room for the strip the dots are drawn
        // in.
        outRect.bottom = bottomMargin
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount

        // With 3 items, radius 4 and spacing 8, the width is 2 * 8 + 3 * 8 = 40. In a 400px parent
        // startX is 180, and the dot centres fall at 184, 196 and 208. With no items the width is
        // 0 and no dots are drawn.
        val totalWidth = 0.coerceAtLeast(itemCount - 1) * dotSpacing + (itemCount * dotRadius * 2)
        val startX = (parent.width - totalWidth) / 2f
        // This is the vertical middle of the bottomMargin strip.
        val startY = parent.height - bottomMargin / 2f

        drawDots(c, startX, startY, itemCount)

        if (parent.layoutManager is CarouselLayoutManager) {
            val layoutManager = parent.layoutManager as CarouselLayoutManager
            val centerItemPosition = layoutManager.getCenterItemPosition()

            // The active dot is drawn only when a centre item exists and its view is currently
            // laid out.
            if (centerItemPosition != -1 && parent.layoutManager!!.findViewByPosition(centerItemPosition) != null) {
                drawActiveDot(c, startX, startY, centerItemPosition)
            }
        }
    }

    private fun drawDots(c: Canvas, startX: Float, startY: Float, itemCount: Int) {
        val totalDotWidth = dotRadius * 2 + dotSpacing
        var x = startX + dotRadius

        for (i in 0 until itemCount) {
            c.drawCircle(x, startY, dotRadius.toFloat(), dotPaint)
            x += totalDotWidth
        }
    }

    private fun drawActiveDot(c: Canvas, startX: Float, startY: Float, activePosition: Int) {
        val totalDotWidth = dotRadius * 2 + dotSpacing
        val activeX = startX + dotRadius + activePosition * totalDotWidth

        c.drawCircle(activeX, startY, dotRadius.toFloat(), activeDotPaint)
    }
}
