/*
 * Lists FAQ categories, with TitleViewHolder showing each category's title. A tap passes that
 * category to the constructor callback. This adapter keeps no selection state of its own.
 * Categories are compared with equals for both identity and content.
 */
package app.ui.list

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.FaqTopicItemBinding
import app.faq.FaqCategory
import ui.view.layoutInflaterOf

class SelectableAdapter(private val selectedItem: (FaqCategory) -> Unit) : ListAdapter<FaqCategory, TitleViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val title = getItem(position)
        holder.bind(title)
        // The click reports the item at the position given to this bind. That position is not read
        // again when the tap happens.
        holder.itemView.setOnClickListener { onItemClick(this, position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val layoutInflater = parent.layoutInflaterOf()
        val view = FaqTopicItemBinding.inflate(layoutInflater, parent, false)
        return TitleViewHolder(view)
    }

    private fun onItemClick(adapter: SelectableAdapter, position: Int, view: View) {
        adapter.selectedItem.invoke(adapter.getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FaqCategory>() {

            // This quiets the lint check on equality in DiffUtil. Whether the comparison is
            // correct depends on how FaqCategory defines equals.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: FaqCategory, newItem: FaqCategory) = oldItem == newItem

            override fun areItemsTheSame(oldItem: FaqCategory, newItem: FaqCategory) = oldItem == newItem
        }
    }
}
