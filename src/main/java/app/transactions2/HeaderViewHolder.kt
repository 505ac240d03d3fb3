/*
 * Holder for a TransactionsEmptyBinding row. Its bind ignores the item, the visibility flag and
 * the click callback, so the row keeps its inflated content.
 */
package app.transactions2

import app.binding.TransactionsEmptyBinding
import app.model2.RowModel
import app.ui.menu.TransactionViewHolder

class HeaderViewHolder(
    private val binding: TransactionsEmptyBinding
) : TransactionViewHolder<RowModel>(binding) {

    override fun bind(
        item: RowModel,
        visible: Boolean,
        onClick: ((RowModel) -> Unit)?
    ) {

    }
}
