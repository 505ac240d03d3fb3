/*
 * Shows a fixed list of transactions, filtered by sign and split by date headers. filterByType
 * picks the subset and passes it to submitGroupedItems, which rebuilds filteredItems and redraws
 * everything. Each row's type then decides which holder is created. Nothing appears until
 * filterByType is first called, because filteredItems starts empty.
 */
package ui.transactions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.status.UiTransaction
import app.binding.TransactionItemBinding
import app.binding.TransactionsEmptyBinding
import app.binding.TransactionsSectionBinding
import app.model2.RowModel
import app.util.DateUtils
import com.guerdons.prinefen.R.id as ViewIds
import app.ui.menu.TransactionViewHolder
import app.transactions2.HeaderViewHolder
import app.transactions2.SummaryViewHolder
import app.transactions2.TransactionItemViewHolder
import ui.view.layoutInflaterOf

class TransactionListAdapter(
    private val items: List<UiTransaction>,
    private val onClick: (UiTransaction) -> Unit
) : RecyclerView.Adapter<TransactionViewHolder<RowModel>>() {

    /**
     * Holds the rows as displayed, with headers and transactions interleaved; count, view type and
     * binding all read from it.
     */
    private val filteredItems = mutableListOf<RowModel>()

    private fun createHeaderHolder(parent: ViewGroup): HeaderViewHolder {
        val inflater = parent.layoutInflaterOf()
        return HeaderViewHolder(TransactionsEmptyBinding.inflate(inflater, parent, false))
    }

    private fun createSummaryHolder(parent: ViewGroup): SummaryViewHolder {
        val inflater = parent.layoutInflaterOf()
        return SummaryViewHolder(TransactionsSectionBinding.inflate(inflater, parent, false))
    }

    private fun createTransactionHolder(parent: ViewGroup): TransactionItemViewHolder {
        val inflater = parent.layoutInflaterOf()
        val binding = TransactionItemBinding.inflate(inflater, parent, false)
        return TransactionItemViewHolder(binding)
    }

    // Rebuilds the rows from the visible transactions, inserting date headers between them
    private fun submitGroupedItems(list: List<UiTransaction>?) {
        val now = System.currentTimeMillis()
        // Starting from now means a first row dated today matches lastDate and falls into the else
        // branch, which still adds its header, so the first dated row always gets one.
        var lastDate = now
        var metCurrentDate = false
        filteredItems.clear()
        // A null list leaves the adapter empty. Hidden rows add nothing, and a visible row without
        // a date is added with no header and leaves the date state unchanged.
        list?.forEach {
            if (it.isVisible) {
                it.date?.let { date ->
                    if (DateUtils.isSameDay(lastDate, date).not()) {
                        // Headers follow input order, not sorted days: rows dated Mon, Tue, Mon
                        // get three headers, because each row is compared only with the day of the
                        // last header.
                        filteredItems.add(RowModel.fromTimestamp(date))
                        lastDate = date
                        metCurrentDate = true
                    } else if (metCurrentDate.not()) {
                        // A row on lastDate's day gets a header only if no header has been added
                        // yet, whether it is dated today, one day off or earlier.
                        filteredItems.add(RowModel.fromTimestamp(date))
                        metCurrentDate = true
                    }
                }
                filteredItems.add(RowModel.fromEntity(it))
            }
        }
        // The whole list is redrawn, because no diff is computed.
        notifyDataSetChanged()
    }

    fun filterByType(filter: Int) {
        submitGroupedItems(
            when (filter) {
                // The refusal and all choices both fall to else and show every item.
                ViewIds.transaction_filter_credit -> items.filter { it.isPositiveAmount }
                ViewIds.transaction_filter_debit -> items.filterNot { it.isPositiveAmount }
                else -> items
            }
        )
    }

    override fun onBindViewHolder(holder: TransactionViewHolder<RowModel>, position: Int) {
        // Rows without an entity, such as headers, never reach onClick.
        holder.bind(filteredItems[position]) { rowModel ->
            rowModel.entity?.let(onClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder<RowModel> {
        // The view type comes from RowModel.type: 1 selects a transaction holder, 0 a summary
        // holder, and any other value a header holder.
        return when (viewType) {
            1 -> createTransactionHolder(parent)
            0 -> createSummaryHolder(parent)
            else -> createHeaderHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return filteredItems[position].type
    }
}
