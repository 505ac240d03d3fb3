/*
 * Maps transactions to list display values: a section title from a date, an icon, a label resource
 * and a displayable flag. All of these are stateless companion functions that take the transaction
 * or date directly.
 */
package app.transactions

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.util.DateUtils
import com.guerdons.prinefen.R
import com.brisavik.prinefen.models.Operation
import com.brisavik.prinefen.models.Transaction

class TransactionUi {
    companion object helper {

        /**
         * The day difference between now and the date picks the title. A difference of 0 gives the
         * today string and -1 gives yesterday. Any other value formats the date with the localized
         * pattern.
         */
        fun formatSectionTitle(context: Context, date: Long): CharSequence =
            when (DateUtils.dayDiff(System.currentTimeMillis(), date)) {
                0 -> context.getString(R.string.transaction_list_section_today)
                -1 -> context.getString(R.string.transaction_list_section_yesterday)
                else -> DateUtils.formatMillis(
                    date,
                    context.getString(R.string.transaction_list_section_date_format).toString()
                ).let {
                    // Upper-cases only the first character and keeps the rest. For example "lundi
                    // 4 mars" becomes "Lundi 4 mars", and a one-character result is just that
                    // character upper-cased.
                    Character.toUpperCase(it[0]).run { if (it.length == 1) toString() else "$this${it.subSequence(1, it.length)}" }
                }
            }

        @DrawableRes
        fun iconFor(transaction: Transaction) = when {
            transaction.refusal != null                                                 -> R.drawable.plx_ic_transaction_error
            transaction.operation == Operation.CREDIT
                    || transaction.operation == Operation.UPDATING_BALANCE
                    || transaction.operation == Operation.FEES_AUTHORIZATION_IN_PROGRESS
                    || transaction.operation == Operation.CANCEL_PAYMENT                -> R.drawable.new_ic_credit_pluxee
            transaction.operation == Operation.DEBIT
                    || transaction.operation == Operation.LOADING_ACCOUNT_STATUS
                    || transaction.operation == Operation.CANCEL_CREDIT
                    || transaction.operation == Operation.FINANCIAL_TRANSACTION
                    || transaction.operation == Operation.AUTHORIZING_TRANSACTION_IN_PROGRESS
                    || transaction.operation == Operation.AUTHORIZING_DELIVERED         -> R.drawable.new_ic_debit_pluxee
            // DEBIT_BALANCE gets its own icon, distinct from the other debit operations.
            transaction.operation == Operation.DEBIT_BALANCE                            -> R.drawable.new_ic_debit_fenvavel
            else -> if (transaction.isCredit) R.drawable.ic_recharge else R.drawable.ic_store
        }

        @StringRes
        fun labelFor(transaction: Transaction) = when (transaction.operation) {
            Operation.CREDIT                            -> R.string.transaction_list_cell_case_reload
            Operation.UPDATING_BALANCE                  -> R.string.transaction_list_cell_case_remat
            Operation.FEES_AUTHORIZATION_IN_PROGRESS    -> R.string.transaction_list_cell_case_fee
            else                                        -> 0
        }

        // Every operation is currently displayed
        fun isDisplayable(transaction: Transaction) = when (transaction.operation) {
            else -> true
        }
    }
}
