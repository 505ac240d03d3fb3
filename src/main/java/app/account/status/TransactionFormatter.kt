package app.account.status

import app.model2.UiRefusal
import com.brisavik.prinefen.models.Operation
import com.brisavik.prinefen.models.Transaction
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Turns the card's transactions into what the lists show: signed amounts in euros, the refusal
 * texts, and the date line under each title.
 */
object TransactionFormatter {

    fun format(transactions: List<Transaction>): List<UiTransaction> = transactions.map(::format)

    fun format(transaction: Transaction): UiTransaction {
        // Locale.FRANCE formats euros with a decimal comma: 12.5 gives "12,50 €". The space before
        // € may be a narrow no-break space.
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale.FRANCE)
        val sign = if (transaction.isCredit) "+" else "-"
        return UiTransaction(
            icon = null,
            // With no title the merchant name is shown, or the "no value" text without one.
            title = null,
            date = transaction.date,
            merchant = transaction.merchant,
            solde = sign + currencyFormat.format(abs(transaction.amount)),
            subSolde = transaction.topUpAmount.takeIf { it != 0.0 },
            isPositiveAmount = transaction.isCredit,
            isVisible = true,
            isFenvavel = transaction.isFenvavel,
            refusal = transaction.refusal?.let(UiRefusal::map),
            isRecharge = transaction.operation == Operation.CREDIT,
            vdqAmount = transaction.vdqAmount,
            vdqUnitCount = transaction.vdqUnitCount
        )
    }

    /**
     * The date line shown under a transaction's title; empty when the date is unknown.
     */
    fun format(transaction: UiTransaction): String =
        transaction.date?.let {
            // it is read as epoch millis. SHORT/SHORT in France gives day/month/year, then
            // hour:minute.
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.FRANCE).format(Date(it))
        }.orEmpty()

    /**
     * Same text as format(UiTransaction).
     */
    fun formatSubtitle(transaction: UiTransaction): String = format(transaction)
}
