/*
 * Shows UiTransaction rows in a RecyclerView through ListAdapter, which diffs each submitted list
 * using DIFF_CALLBACK. Each row is inflated from AdapterDashboardTransactionItemBinding and
 * wrapped in a TransactionViewHolder. That holder is then bound with its item and the click
 * callback.
 */
package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.account.status.UiTransaction
import app.binding.AdapterDashboardTransactionItemBinding
import app.ui.transactions.TransactionViewHolder
import ui.view.layoutInflaterOf

class CardAdapter(private val onItemClick: (d: UiTransaction) -> Unit) : ListAdapter<UiTransaction, TransactionViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use equals, so an item whose data changed is treated as a different item
         * rather than an updated one.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiTransaction>() {
            override fun areItemsTheSame(oldItem: UiTransaction, newItem: UiTransaction): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: UiTransaction, newItem: UiTransaction): Boolean {
                return oldItem == newItem
            }
        }
    }
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick::invoke)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        // attachToParent is false because RecyclerView adds the row view to itself.
        val viewBinding = AdapterDashboardTransactionItemBinding.inflate(
            parent.layoutInflaterOf(),
            parent,
            false
        )
        return TransactionViewHolder(viewBinding)
    }
}
