package adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.brisavik.prinefen.models.Tutorial

/**
 * One page per tutorial step: its image (a drawable named by the step), its title and its text.
 */
class TutorialsPagerAdapter : PagerAdapter() {

    /**
     * Starts empty, so the pager shows no pages until setItems is called.
     */
    private var items: List<Tutorial> = emptyList()

    fun setItems(items: List<Tutorial>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Tutorial = items[position]

    override fun getCount(): Int = items.size

    /**
     * instantiateItem returns the page view itself as the key object, so a view belongs to an item
     * exactly when it is that object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val tutorial = items[position]
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // getIdentifier answers 0 for an unknown name, so a step with no image or an unknown
        // drawable name shows only its two texts.
        val imageRes = tutorial.image?.let { context.resources.getIdentifier(it, "drawable", context.packageName) } ?: 0
        if (imageRes != 0) {
            page.addView(ImageView(context).apply { setImageResource(imageRes) })
        }
        page.addView(TextView(context).apply { text = tutorial.title; gravity = Gravity.CENTER })
        page.addView(TextView(context).apply { text = tutorial.value; gravity = Gravity.CENTER })
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the page view that instantiateItem added.
        container.removeView(obj as View)
    }
}
