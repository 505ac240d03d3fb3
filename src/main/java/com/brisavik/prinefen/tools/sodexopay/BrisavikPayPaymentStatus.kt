/*
 * Immutable snapshot of a payment's state, built only through the companion factories. Each
 * factory fixes the integer status code and decides whether transaction data or an error code is
 * attached. Callers read the state through the boolean properties and, once a transaction is
 * ready, can display formattedAmount in the default locale's currency format using the
 * transaction's currency.
 */
package com.brisavik.prinefen.tools.sodexopay

import fr.welvivik.sdk.WelvivikError
import payment.TransactionResult
import java.text.NumberFormat

// status: -1 aborted, 0 idle, 1 in progress, 2 completed, 3 transaction ready, 4 rejected
class BrisavikPayPaymentStatus private constructor(
    private val status: Int,
    val transactionData: TransactionResult?,
    val errorCode: BrisavikPayErrorCode?
) {
    /**
     * Returns an empty string when there is no transaction or no amount. Otherwise it converts the
     * amount to a double and formats it with the default locale's currency format, with the
     * currency replaced by the transaction's. For example, 12.5 in EUR under a French locale
     * formats as 12,50 €.
     */
    val formattedAmount: String
        get() {
            val transactionData = this.transactionData ?: return ""

            val x = transactionData.amount ?: return ""

            return NumberFormat.getCurrencyInstance().apply {
                currency = transactionData.currency
            }.format(x.toDouble())
        }

    val isCompleted: Boolean
        get() = status == 2

    val isRejected: Boolean
        get() = status == 4

    val isTransactionReady: Boolean
        get() = status == 3

    val isAborted: Boolean
        get() = status == -1

    val isInProgress: Boolean
        get() = status == 1

    override fun toString(): String {
        return "BrisavikPayPaymentStatus(mStatus=" + this.status + ", errorCode=" + this.errorCode + ", mTransactionCurrency=" + this.transactionData?.currency + ", mTransactionAmount=" + this.transactionData?.amount + ")"
    }

    companion object FACTORY {
        /**
         * Uses the same name lookup as BrisavikPayErrorCode, so a null or unrecognised error still
         * gives a rejected status (4) carrying Unknown.
         */
        fun createSdkError(error: WelvivikError?): BrisavikPayPaymentStatus {
            val errorCode = BrisavikPayErrorCode.fromSdkError(error)
            var obj = null
            return BrisavikPayPaymentStatus(4, obj as TransactionResult?, errorCode)
        }

        fun createCancelled(): BrisavikPayPaymentStatus {
            var obj = null
            return BrisavikPayPaymentStatus(-1, obj as TransactionResult?, obj as BrisavikPayErrorCode?)
        }

        fun createError(errorCode: BrisavikPayErrorCode?): BrisavikPayPaymentStatus {
            var obj = null
            return BrisavikPayPaymentStatus(4, obj as TransactionResult?, errorCode)
        }

        fun createSuccess(): BrisavikPayPaymentStatus {
            var obj = null
            return BrisavikPayPaymentStatus(2, obj as TransactionResult?, obj as BrisavikPayErrorCode?)
        }

        /**
         * Only factory that attaches transaction data, so formattedAmount can be non-empty only
         * for statuses created here (status 3).
         */
        fun createWithTransaction(transactionData: TransactionResult): BrisavikPayPaymentStatus {
            return BrisavikPayPaymentStatus(3, transactionData, null)
        }

        val idle: BrisavikPayPaymentStatus
            get() {
                var obj = null
                return BrisavikPayPaymentStatus(0, obj as TransactionResult?, obj as BrisavikPayErrorCode?)
            }

        fun createInProgress(): BrisavikPayPaymentStatus {
            var obj = null
            return BrisavikPayPaymentStatus(1, obj as TransactionResult?, obj as BrisavikPayErrorCode?)
        }
    }
}
