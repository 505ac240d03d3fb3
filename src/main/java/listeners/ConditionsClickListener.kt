package listeners

import android.view.View

/**
 * Told when a condition's offer link is tapped and when a condition is checked or unchecked.
 */
interface ConditionsClickListener {
    fun onOfferClick(itemView: View, offer: String)

    /**
     * This carries no data; it only signals that some selection changed.
     */
    fun onSelectionChanged()
}
