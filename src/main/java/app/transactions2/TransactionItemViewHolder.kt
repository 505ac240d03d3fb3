/*
 * Fills a transaction row from the RowModel's entity: amount, refusal message, an extra label,
 * icon, title, subtitle and chevron. Rows without an entity return before anything is set,
 * including the click listener. For recharges the extra label shows the credit label. Otherwise it
 * shows the sub-amount in French euro format, and it is hidden when neither is available.
 */
package app.transactions2

import android.view.View
import app.account.status.TransactionFormatter
import app.binding.TransactionItemBinding
import app.model2.RowModel
import binders.TransactionViewBinder
import app.ui.menu.TransactionViewHolder
import com.guerdons.prinefen.R
import java.text.NumberFormat
import java.util.Locale

class TransactionItemViewHolder(
    private val binding: TransactionItemBinding
) : TransactionViewHolder<RowModel>(binding) {

    override fun bind(
        item: RowModel,
        visible: Boolean,
        onClick: ((RowModel) -> Unit)?
    ) {

        // Because of this early return, a recycled view with no entity keeps the previous row's
        // content and listener.
        val event = item.entity ?: return

        binding.root.isClickable = true

        binding.root.setOnClickListener {
            onClick?.invoke(item)
        }

        binding.apply {

            itemAmount.text = event.solde

            // The amount's styling depends on its sign and on whether a refusal is present.
            TransactionViewBinder.bindAmount(
                itemAmount,
                event.isPositiveAmount,
                event.refusal != null
            )

            errorSubtitle.text =
                event.refusal?.errorMessage?.let {
                    errorSubtitle.context.getString(it)
                }

            errorSubtitle.visibility =
                if (event.refusal != null) View.VISIBLE else View.GONE

            val subSolde = event.subSolde

            // The label is made visible first and hidden again only in the branches that have
            // nothing to show. A row recycled from a hidden state therefore shows the label again
            // when it has text.
            additionalLabel.visibility = View.VISIBLE

            if (event.isRecharge) {

                val creditLabel =
                    event.buildAdditionalCreditLabel(
                        additionalLabel.context
                    )

                if (creditLabel != null) {
                    additionalLabel.text = creditLabel
                } else {
                    additionalLabel.visibility = View.GONE
                }

            } else {

                if (subSolde != null) {

                    // For example, a subSolde of 12.5 is formatted as 12,50 € before it is put
                    // into the label string.
                    additionalLabel.text =
                        additionalLabel.context.getString(
                            R.string.transaction_additional_payement_label,
                            NumberFormat
                                .getCurrencyInstance(Locale.FRANCE)
                                .format(subSolde)
                        )

                } else {

                    additionalLabel.visibility = View.GONE
                }
            }

            // A missing icon id is still handed to the binder; only 0 hides the icon
            if (event.icon != 0) {
                TransactionViewBinder.bindIcon(itemIcon, event)
            } else {
                itemIcon.visibility = View.GONE
            }

            itemTitle.text =
                event.resolveTitle(itemTitle.context)

            itemSubtitle.text =
                TransactionFormatter.formatSubtitle(event)

            itemChevron.visibility =
                if (event.hasSpecialStatus()) View.VISIBLE else View.GONE
        }
    }
}
