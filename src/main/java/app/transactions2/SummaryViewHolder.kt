/*
 * Binds a section header row. The visible flag shows or hides the label, and the label's text is a
 * section title formatted from the row's timestamp.
 */
package app.transactions2

import android.view.View
import app.binding.TransactionsSectionBinding
import app.model2.RowModel
import app.transactions.TransactionUi
import app.ui.menu.TransactionViewHolder

class SummaryViewHolder(
    private val binding: TransactionsSectionBinding
) : TransactionViewHolder<RowModel>(binding) {

    override fun bind(
        item: RowModel,
        visible: Boolean,
        onClick: ((RowModel) -> Unit)?
    ) {

        binding.sectionLabel.visibility =
            if (visible) View.VISIBLE else View.GONE

        // A null timestamp is passed on as 0L, so a title is still set.
        binding.sectionLabel.text =
            TransactionUi.helper.formatSectionTitle(
                itemView.context!!,
                item.timestamp ?: 0L
            )
    }
}
