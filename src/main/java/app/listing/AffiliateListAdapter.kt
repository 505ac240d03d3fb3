/*
 * Shows merchants through ListAdapter diffing and keeps one selected merchant, matched by title.
 * submitList restores the selection after each diff commits, or falls back to the first row.
 * Callers convert it to and from positions with getSelectedPosition, setSelectedPosition and
 * findPosition. Row taps go to selectedItemCallback, and the call and navigate callbacks are
 * passed to each row holder.
 */
package app.listing

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterAffiliateRecyclerItemBinding
import app.merchant.model.Merchant
import ui.view.layoutInflaterOf

class AffiliateListAdapter(
    private val selectedItemCallback: (Merchant) -> Unit,
    private val callSelectedCallback: (Merchant) -> Unit,
    private val navigateSelectedCallback: (Merchant) -> Unit
) : ListAdapter<Merchant, AffiliateItemViewHolder>(DIFF_CALLBACK) {

    private var selectedAffiliate: Merchant? = null

    /**
     * Titles are compared, not instances. If several items share a title, the last match wins, and
     * -1 means there is no selection or no match.
     */
    fun getSelectedPosition(): Int {
        var selectedPosition = -1
        if (selectedAffiliate != null) {
            for (i in currentList.indices) {
                val affiliate = currentList[i]
                if (affiliate.getTitle() == selectedAffiliate!!.getTitle()) {
                    selectedPosition = i
                }
            }
        }
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        selectedAffiliate = if (position >= 0 && position < currentList.size) {
            currentList[position]
        } else {
            null
        }
    }

    fun getSelectedAffiliate(): Merchant? {
        return selectedAffiliate
    }

    fun findPosition(title: String?): Int {
        // Returns the index of the first title match, or -1 when nothing matches.
        val location = currentList.find { it.getTitle() == title } ?: return -1
        return currentList.indexOf(location)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AffiliateItemViewHolder {
        return AffiliateItemViewHolder(
            AdapterAffiliateRecyclerItemBinding.inflate(
                parent.layoutInflaterOf(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AffiliateItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, callSelectedCallback, navigateSelectedCallback)
        holder.itemView.setOnClickListener {
            // The position is read at click time because a diff can move a row without rebinding
            // it. NO_POSITION marks a row that is being removed.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                selectedItemCallback(getItem(currentPosition))
            }
        }
    }

    override fun submitList(list: List<Merchant>?) {
        // The commit callback runs once the new list is current. If the selected title survives,
        // the old instance stays stored.
        super.submitList(list) {
            val position = getSelectedPosition()
            // Default to the first item when the previous selection is gone
            if (position < 0) {
                selectedAffiliate = if (currentList.isEmpty()) null else currentList[0]
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Merchant>() {
            // Title serves as both identity and content, so a merchant whose other fields change
            // keeps its row without a rebind.
            override fun areItemsTheSame(oldItem: Merchant, newItem: Merchant) = oldItem.getTitle() == newItem.getTitle()
            override fun areContentsTheSame(oldItem: Merchant, newItem: Merchant) = oldItem.getTitle() == newItem.getTitle()
        }
        const val defaultCount = 8
    }

}
