/*
 * Describes one transaction as an immutable value whose amounts are Doubles, with a required
 * two-way type and an optional, finer operation.
 */
package app.pass

data class TransactionEntity(
    val id: String,
    val passId: String?,
    val dateTime: Long,
    val type: TransactionType,
    val merchant: String?,
    val merchantAddress: String?,
    val operation: TransactionOperation?,
    val amount: Double,
    val status: String?,
    val topUpAmount: Double?,
    val statusDetails: String?,
    val refusalCode: String?,
    val vdqAmount: Double?,
    val vdqUnitCount: Double?
) {
    /**
     * TransactionType and TransactionOperation both have CREDIT and DEBIT, but as separate enums
     * their values never equal each other.
     */
    enum class TransactionType {
        CREDIT,
        DEBIT
    }
    /**
     * operation is nullable, so a when over it needs a null branch as well as these thirteen
     * constants.
     */
    enum class TransactionOperation {
        CREDIT,
        DEBIT,
        FINANCIAL_TRANSACTION,
        AUTHORIZING_TRANSACTION_IN_PROGRESS,
        AUTHORIZING_DELIVERED,
        DEBIT_BALANCE,
        UPDATING_BALANCE,
        FEES_AUTHORIZATION_IN_PROGRESS,
        LOADING_ACCOUNT_STATUS,
        CANCEL_CREDIT,
        CANCEL_PAYMENT,
        REJECTED_FIRST_REASON,
        REJECTED_SECOND_REASON
    }
}
