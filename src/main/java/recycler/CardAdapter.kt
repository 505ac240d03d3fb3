package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.h_2
import androidx.recyclerview.widget.n_2
import app.account.status.TransactionItem
import app.binding.AdapterDashboardTransactionItemBinding
import app.ui.transactions.TransactionViewHolder
import ui.view.layoutInflaterOf

class CardAdapter(private val onItemClick: (d: TransactionItem) -> Unit) : n_2<TransactionItem, TransactionViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use full equality, so an item whose fields change is treated as a different
         * item and is removed and reinserted rather than updated in place.
         */
        private val DIFF_CALLBACK = object : h_2.f_2<TransactionItem>() {
            override fun areItemsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean {
                return oldItem == newItem
            }
        }
    }
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick::invoke)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val viewBinding = AdapterDashboardTransactionItemBinding.inflate(
            parent.layoutInflaterOf(),
            parent,
            false
        )
        return TransactionViewHolder(viewBinding)
    }
}
