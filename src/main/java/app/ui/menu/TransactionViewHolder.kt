package app.ui.menu

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A base for holders whose bind animates by default and has no click callback unless one is given.
 */
abstract class TransactionViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T, animate: Boolean = true, onClick: ((T) -> Unit)? = null)
}
