/*
 * Shows partners through ListAdapter diffing. It builds each row with PartnerViewHolder and passes
 * the info callback down to it.
 */
package app.listing

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PartnersListItemBinding
import com.brisavik.prinefen.models.Partner
import ui.view.layoutInflaterOf

class PartnerListAdapter(
    private val onPartnerSelected: (Partner) -> Unit,
    private val onInfoClick: (String) -> Unit,
) : ListAdapter<Partner, PartnerViewHolder>(DIFF_CALLBACK) {

    /**
     * Rows are inflated with attachToParent false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder =
        PartnerViewHolder(
            PartnersListItemBinding.inflate(
                parent.layoutInflaterOf(),
                parent,
                false
            )
        )

    /**
     * Row clicks report the partner at the row's current position, and info clicks pass that partner's
     * information text.
     */
    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onInfoClick)
        holder.itemView.setOnClickListener {
            // The position is read at click time because a diff can move a row without rebinding
            // it. NO_POSITION means the row is being removed.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) onPartnerSelected(getItem(current))
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Partner>() {
            // id serves as both identity and content, so a partner whose fields change under the
            // same id keeps its row without a rebind.
            override fun areItemsTheSame(oldItem: Partner, newItem: Partner) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Partner, newItem: Partner) = oldItem.id == newItem.id
        }
    }

}
