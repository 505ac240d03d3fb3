/*
 * Display model for one transaction row, with helpers that turn its title, merchant and recharge
 * data into localized strings through a Context.
 */
package app.account.status

import android.content.Context
import androidx.annotation.StringRes
import app.model2.UiRefusal
import com.guerdons.prinefen.R
import java.text.NumberFormat
import java.util.Locale

data class UiTransaction(
    val icon: Int?,
    @param:StringRes val title: Int?,
    val date: Long?,
    val merchant: String?,
    val solde: String,
    val subSolde: Double?,
    val isPositiveAmount: Boolean,
    val isVisible: Boolean,
    val isFenvavel: Boolean,
    val refusal: UiRefusal?,
    val isRecharge: Boolean,
    val vdqAmount : Double?,
    val vdqUnitCount : Double?
) {
    /**
     * Fenvavel or any refusal counts as special status.
     */
    fun hasSpecialStatus(): Boolean {
        return isFenvavel || refusal != null
    }

    /**
     * Precedence is title resource, then merchant, then a fallback resource; for example, with a
     * null title and merchant "Cafe", the method returns "Cafe".
     */
    fun resolveTitle(context: Context): String {
        // The merchant is returned as-is, never looked up as a resource; only an empty or null
        // merchant falls back.
        val titleId = title ?: run {
            if (merchant.isNullOrEmpty()) R.string.transaction_operation_no_value else return merchant
        }
        return context.getString(titleId)
    }

    fun buildAdditionalCreditLabel(context: Context): String? {
        // A label is built only for recharges that carry both the amount and the unit count; every
        // other case returns null.
        if (isRecharge && vdqAmount != null && vdqUnitCount != null) {
            // French currency formatting is applied regardless of the device locale.
            val unitCost = NumberFormat.getCurrencyInstance(Locale.FRANCE).format(vdqAmount).toString()
            // The count is truncated toward zero, so 2.7 gives 2.
            val unitCount = vdqUnitCount.toInt()
            // Only counts above one use the plural string; 0 and 1 both take the singular form.
            return if(unitCount > 1)
                context.getString(R.string.transaction_additional_credit_label, unitCount, unitCost)
            else
                context.getString(R.string.transaction_additional_credit_label_single, unitCount, unitCost)
        }
        return null
    }
}
