package app.pass

/**
 * A consumer account (table consumer_account, keyed by id); the endowment and the share amount are
 * stored as JSON columns.
 */
data class ConsumerAccount(
    val id: Long,
    val offer: String?,
    val isAvailableToday: Boolean?,
    val endowmentSharing: BffEndowment?,
    val shareAmount: ShareAmountEntity?,
    val maxDailyExpenditure: Int?
)
