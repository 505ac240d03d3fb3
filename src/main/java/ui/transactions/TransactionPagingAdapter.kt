/*
 * Displays paged rows from the Paging library, diffed with TransactionDiffCallback. Each bound row
 * is compared by day with the row before it, and bind is told to animate when the days differ.
 * View types select holders in the same way as in the list adapter, and clicks reach onClick only
 * for rows that carry an entity.
 */
package ui.transactions

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.account.status.UiTransaction
import app.binding.TransactionItemBinding
import app.binding.TransactionsEmptyBinding
import app.binding.TransactionsSectionBinding
import app.model2.RowModel
import app.util.DateUtils
import app.ui.menu.TransactionViewHolder
import app.transactions2.HeaderViewHolder
import app.transactions2.SummaryViewHolder
import app.transactions2.TransactionItemViewHolder
import ui.view.layoutInflaterOf

class TransactionPagingAdapter(
    private val onClick: (UiTransaction) -> Unit
) : PagingDataAdapter<RowModel, TransactionViewHolder<RowModel>>(TransactionDiffCallback()) {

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

    /**
     * Turns an IndexOutOfBoundsException from getItem into null, so looking up the position before
     * the first row gives no previous row instead of crashing.
     */
    private fun getItemOrNull(position: Int): RowModel? {
        return try {
            getItem(position)
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    override fun onBindViewHolder(holder: TransactionViewHolder<RowModel>, position: Int) {
        // A position whose row is not loaded gets null from getItem and is left unbound.
        getItem(position)?.let { rowModel ->
            val date = rowModel.timestamp ?: rowModel.entity?.date
            val lastItem = getItemOrNull(position - 1)
            // animate is true when isSameDay reports a different day from the previous row, for
            // example when a row starts a new date.
            holder.bind(rowModel, animate = DateUtils.isSameDay(date, lastItem?.entity?.date ?: lastItem?.timestamp).not()) {
                onClick((it.entity ?: return@bind))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder<RowModel> {
        return when (viewType) {
            1 -> createTransactionHolder(parent)
            0 -> createSummaryHolder(parent)
            else -> createHeaderHolder(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no loaded row is treated as a transaction row, type 1.
        return getItem(position)?.type ?: 1
    }
}
