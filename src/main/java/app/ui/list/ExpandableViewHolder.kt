/*
 * Holds one FAQ row that shows a question and its HTML answer, and animates between a collapsed
 * height and an expanded height. Each bind sets the texts and registers a one-shot pre-draw
 * listener that measures both heights at the row's current width, then resets the row to
 * collapsed. toggle animates the layout height and the arrow rotation between the stored heights.
 * Until that first pre-draw has run, both heights are 0.
 */
package app.ui.list

import android.animation.ValueAnimator
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.FaqQuestionItemBinding
import app.faq.FaqQuestion
import com.guerdons.prinefen.R
import androidx.appcompat.content.res.AppCompatResources

class ExpandableViewHolder(
    private val binding: FaqQuestionItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Heights are in pixels and are taken from the pre-draw measurement. They are 0 before it
     * runs.
     */
    private var expanded: Boolean = false
    private var expandedHeight: Int = 0
    private var collapsedHeight: Int = 0

    fun bind(item: FaqQuestion, shouldHighlight: Boolean) {
        val highlightBackground = if (shouldHighlight) {
            R.color.deep_blue_1
        } else {
            R.color.white
        }
        binding.questionContainer.background = AppCompatResources.getDrawable(itemView.context, highlightBackground)
        binding.questionText.text = item.description
        binding.responseText.text = Html.fromHtml(item.answer, Html.FROM_HTML_MODE_LEGACY)

        // Measure the collapsed and expanded heights once, before the first draw
        itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The exact current width keeps the text wrapping as it will on screen, and the
                // unspecified height lets the row grow to its full content.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                binding.responseText.isVisible = false
                itemView.measure(widthSpec, heightSpec)
                collapsedHeight = itemView.measuredHeight

                // The answer is left visible after measuring. Only the fixed collapsed layout
                // height keeps the row short.
                binding.responseText.isVisible = true
                itemView.measure(widthSpec, heightSpec)
                expandedHeight = itemView.measuredHeight

                // Every bind resets the row to its collapsed height and arrow rotation, and
                // clears the expanded flag to match.
                expanded = false
                itemView.layoutParams.height = collapsedHeight
                binding.questionExpand.rotation = 180F
                itemView.viewTreeObserver.removeOnPreDrawListener(this)
                // Returning false cancels this draw pass, so the frame is drawn again with the new
                // collapsed height.
                return false
            }
        })
    }

    fun toggle(): Boolean {
        expanded = !expanded
        // The animation starts from the row's last measured height and the arrow's current
        // rotation.
        val startHeight = itemView.measuredHeight
        val startRotation = binding.questionExpand.rotation
        val targetHeight: Int
        val targetRotation: Float
        if (expanded) {
            targetHeight = expandedHeight
            targetRotation = 0F
        } else {
            targetHeight = collapsedHeight
            targetRotation = 180F
        }
        // The animator's integer values are not read. Each frame uses animatedFraction instead.
        val animator = ValueAnimator.ofInt(startHeight, targetHeight)
        animator.addUpdateListener {
            applyAnimationFrame(startHeight, targetHeight, startRotation, targetRotation, it)
        }
        animator.start()

        return expanded
    }

    private fun applyAnimationFrame(
        startHeight: Int,
        endHeight: Int,
        startRotation: Float,
        endRotation: Float,
        animation: ValueAnimator
    ) {
        // For example, with collapsed 120 and expanded 300 at fraction 0.5, the height is 120 +
        // 180 * 0.5 = 210, and the rotation from 180 to 0 is 90.
        itemView.layoutParams.height =
            startHeight + ((endHeight - startHeight) * animation.animatedFraction).toInt()
        binding.questionExpand.rotation =
            startRotation + (endRotation - startRotation) * animation.animatedFraction
        // The changed layoutParams height only takes effect after a new layout pass.
        itemView.requestLayout()
    }

}
