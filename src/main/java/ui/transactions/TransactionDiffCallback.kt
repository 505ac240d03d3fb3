/*
 * Tells DiffUtil that two rows match, in both identity and content, when their entity values are
 * equal, so two rows whose entities are both null also match.
 */
package ui.transactions

import androidx.recyclerview.widget.DiffUtil
import app.model2.RowModel

class TransactionDiffCallback : DiffUtil.ItemCallback<RowModel>() {

    override fun areItemsTheSame(oldItem: RowModel, newItem: RowModel): Boolean {
        return oldItem.entity == newItem.entity
    }

    override fun areContentsTheSame(oldItem: RowModel, newItem: RowModel): Boolean {
        return oldItem.entity == newItem.entity
    }
}
