/*
 * Shows FAQ questions as rows in a RecyclerView, highlighting rows at even positions. A tap passes
 * the tapped question to the constructor callback and then asks the row's holder to animate open
 * or closed. The diff callback compares questions by id alone, for both item identity and content.
 */
package app.ui.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FaqQuestionItemBinding
import app.faq.FaqQuestion
import ui.view.layoutInflaterOf

class ExpandableAdapter(private val onItemClick: (FaqQuestion) -> Unit) : ListAdapter<FaqQuestion, ExpandableViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: ExpandableViewHolder, position: Int) {
        val item = getItem(position)
        // Rows at even positions are highlighted, so with rows 0, 1, 2, 3, only 0 and 2 get the
        // highlight background.
        holder.bind(item, position % 2 == 0)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so it reflects
            // later list changes; NO_POSITION means the holder is no longer bound and the tap is
            // ignored.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClick(this, current, holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableViewHolder {
        val layoutInflater = parent.layoutInflaterOf()
        val view = FaqQuestionItemBinding.inflate(layoutInflater, parent, false)
        return ExpandableViewHolder(view)
    }

    private fun onItemClick(adapter: ExpandableAdapter, position: Int, holder: ExpandableViewHolder, view: View) {
        // The callback runs before the toggle, with the item at the holder's current adapter
        // position.
        adapter.onItemClick.invoke(adapter.getItem(position))
        holder.toggle()
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FaqQuestion>() {
            // Because content equality also looks only at id, a question whose text changes under
            // the same id is not reported as changed.
            override fun areContentsTheSame(oldItem: FaqQuestion, newItem: FaqQuestion) = oldItem.id == newItem.id

            override fun areItemsTheSame(oldItem: FaqQuestion, newItem: FaqQuestion) = oldItem.id == newItem.id
        }
    }
}
