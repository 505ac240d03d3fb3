/*
 * Spreads a row's children evenly by adding fixed-width spacers between them just before the first
 * draw.
 */
package app.scope

import android.content.Context
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Space

internal class SpacingPreDrawListener(private val parent: LinearLayout, private val maxSpaceWidth: Int) : ViewTreeObserver.OnPreDrawListener {

    // Inserts a spacer between every pair of neighbouring children.
    private fun insertSpaces(container: LinearLayout, width: Int) {
        (0 until (container.childCount * 2 - 1)).filter { index ->
            index % 2 == 1
        }.forEach { index: Int ->
            container.addView(container.context.createSpace(width), index)
        }
    }

    private fun Context.createSpace(width: Int): Space {
        return Space(this).apply {
            layoutParams = LinearLayout.LayoutParams(width, 1)
        }
    }

    override fun onPreDraw(): Boolean {
        // This runs only once, since adding views triggers another layout and would otherwise
        // insert spacers again.
        parent.viewTreeObserver.removeOnPreDrawListener(this)
        val views = parent.getChildAt(0).width * parent.childCount
        // For example, width 1000 with three 200-wide children gives (1000 − 600) / 4 = 100,
        // capped by maxSpaceWidth.
        val space = (parent.width - views) / (parent.childCount + 1)
        insertSpaces(parent, minOf(space, maxSpaceWidth))
        return true
    }
}
