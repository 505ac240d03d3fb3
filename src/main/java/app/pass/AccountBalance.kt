package app.pass

/**
 * Cached balance of one pass (table card_balance, keyed by passId); credits are stored as one JSON
 * column.
 */
data class AccountBalance(
    val passId: String,
    val cardNumber: String?,
    val supplierPassNumber: String?,
    val availableCredit: Double?,
    val overallBalance: Double?,
    val credits: List<CreditEntity>?
)
