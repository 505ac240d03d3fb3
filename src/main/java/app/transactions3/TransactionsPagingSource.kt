/*
 * Loads card transactions page by page for a paged list, keyed by a transaction date, and turns
 * each page into rows with date headers. Each load fetches a page starting from the key, filters
 * it by the chosen filter id and builds the rows. Header state is kept in fields so that appended
 * pages continue the previous page's month. Pages only grow forward, and refresh always passes a
 * null key.
 */
package app.transactions3

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.account.status.TransactionFormatter
import app.account.status.UiTransaction
import app.model2.RowModel
import app.util.DateUtils
import com.guerdons.prinefen.R
import com.brisavik.prinefen.transactions.domain.usecase.GetCardAllTransactionsUseCase

class TransactionsPagingSource(
    private val service: GetCardAllTransactionsUseCase,
    private val filterType: Int?
) : PagingSource<Long, RowModel>() {

    // Header state carried from one appended page to the next
    private var lastMonthTimestamp: Long? = null
    private var lastDayTimestampAdded = false

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, RowModel> {
        return try {
            val page = service.getAllTransactions(null, params.key)

            // A full page means more may follow; continue from the last transaction's date
            val nextKey = if (page.size < PAGE_SIZE) null else page.last().date
            val models = filterTransactions(filterType, TransactionFormatter.format(page))

            LoadResult.Page(
                data = models,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Long, RowModel>): Long? {
        return null
    }

    private fun filterTransactions(
        filterType: Int?,
        models: List<UiTransaction>,
    ) = when (filterType) {
        // Debit rows are negative amounts without a refusal, so refused transactions are left out
        // of both debit and credit.
        R.id.transaction_filter_debit -> models.filter { !it.isPositiveAmount && it.refusal == null }
        R.id.transaction_filter_credit -> models.filter { it.isPositiveAmount && it.refusal == null }
        R.id.transaction_filter_refusal -> models.filter { it.refusal != null }
        else -> models
    }.buildItems()

    // Adds a date row on each month change, before every item of today or yesterday,
    // and once before the first older item of the month
    private fun List<UiTransaction>?.buildItems(): List<RowModel> {
        val today = System.currentTimeMillis()
        var itemTimestamp: Long? = lastMonthTimestamp
        var dayTimestampAdded = lastDayTimestampAdded
        val viewItems = mutableListOf<RowModel>()
        this?.forEach { item ->
            if (item.isVisible) {
                val timestamp = item.date
                if (timestamp != null) {
                    // With no previous month, today's month is the reference, so a first item from
                    // the current month gets no month header.
                    if (!DateUtils.isSameMonth(itemTimestamp ?: today, timestamp)) {
                        viewItems.add(RowModel.fromTimestamp(timestamp))
                        itemTimestamp = timestamp
                        // The month header also counts as the day header, so the next older item
                        // of that month gets none.
                        dayTimestampAdded = true
                    } else {
                        val daysBetviaDto = DateUtils.dayDiff(today, timestamp)
                        // For example, three items from today produce three headers, one before
                        // each.
                        if (daysBetviaDto == 0 || daysBetviaDto == -1) {
                            viewItems.add(RowModel.fromTimestamp(timestamp))
                        } else if (!dayTimestampAdded) {
                            viewItems.add(RowModel.fromTimestamp(timestamp))
                            dayTimestampAdded = true
                        }
                    }
                }
                viewItems.add(RowModel.fromEntity(item))
            }
        }

        // Saved so that the next page's rows continue this page's month without repeating its
        // header.
        lastMonthTimestamp = itemTimestamp
        lastDayTimestampAdded = dayTimestampAdded
        return viewItems
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
