/*
 * Binds one UiTransaction into a dashboard list row, filling the error subtitle, subtitle, title,
 * amount, extra-amount line and icon. Because RecyclerView reuses holders, bind sets or clears
 * each view's text, visibility and click handling on every call, so nothing is left over from a
 * previous row. Only transactions with a special status get a chevron and a click callback.
 */
package app.ui.transactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.status.TransactionFormatter
import app.account.status.UiTransaction
import app.binding.AdapterDashboardTransactionItemBinding
import binders.TransactionViewBinder
import com.guerdons.prinefen.R
import java.text.NumberFormat
import java.util.Locale

class TransactionViewHolder(
    private val binding: AdapterDashboardTransactionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(transaction: UiTransaction, onClick: (UiTransaction) -> Unit) {
        // The refusal's errorMessage is a string resource id. With no refusal, the subtitle text
        // becomes null and the next line hides the view.
        binding.errorSubtitle.text = transaction.refusal?.errorMessage?.let { binding.errorSubtitle.context.getString(it) }
        binding.errorSubtitle.visibility = if (transaction.refusal != null) View.VISIBLE else View.GONE
        binding.subtitle.text = TransactionFormatter.format(transaction)
        binding.title.text = transaction.resolveTitle(context = binding.title.context)
        val isClickable = transaction.hasSpecialStatus()
        binding.chevron.visibility = if (isClickable) View.VISIBLE else View.GONE
        if (isClickable) {
            binding.root.setOnClickListener { onClick(transaction) }
        } else {
            // Clearing the listener does not reset clickability, because a listener set earlier
            // made the row clickable, so isClickable is turned off as well.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
        binding.amount.text = transaction.solde
        // The amount's styling depends both on its sign and on whether the transaction was
        // refused.
        TransactionViewBinder.bindAmount(
            binding.amount,
            transaction.isPositiveAmount,
            transaction.refusal != null
        )
        if (transaction.isRecharge) {
            binding.additionalAmount.text = transaction.buildAdditionalCreditLabel(context = binding.additionalAmount.context)
        } else {
            // Text is cleared when there is no additional amount
            binding.additionalAmount.text = transaction.subSolde?.let {
                binding.additionalAmount.context.getString(
                    R.string.transaction_additional_payement_label,
                    NumberFormat.getCurrencyInstance(Locale.FRANCE).format(it.toDouble())
                )
            }
        }
        TransactionViewBinder.bindIcon(
            binding.icon,
            transaction
        )
    }
}
