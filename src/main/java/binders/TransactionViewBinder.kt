package binders

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.account.status.UiTransaction
import com.guerdons.prinefen.R

/**
 * Styles the amount and the icon of a transaction row, the same way in every list.
 */
object TransactionViewBinder {

    /**
     * A refused amount is red and struck through; otherwise a credit is green and a debit keeps the
     * text colour.
     */
    fun bindAmount(amount: TextView, isPositiveAmount: Boolean, isRefused: Boolean) {
        // Refused wins over the sign: a refused credit shows red, not green.
        val color = when {
            isRefused -> R.color.dark_red_8
            isPositiveAmount -> R.color.dark_green_1
            else -> R.color.deep_blue_1
        }
        amount.setTextColor(ContextCompat.getColor(amount.context, color))
        // Cleared as well as set, so a view reused for another transaction loses an earlier
        // strike.
        amount.paintFlags = if (isRefused) {
            amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            amount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Shows the transaction's icon, or hides the view when it has none.
     */
    fun bindIcon(icon: ImageView, transaction: UiTransaction) {
        val res = transaction.icon
        // A resource id of 0 means no resource, so it is treated like null.
        if (res == null || res == 0) {
            icon.visibility = View.GONE
        } else {
            icon.setImageResource(res)
            icon.visibility = View.VISIBLE
        }
    }
}
