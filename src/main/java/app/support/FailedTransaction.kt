/*
 * Holds the details of one failed card payment for a help request.
 */
package app.support

/**
 * Every field is nullable with a null default, so any subset may be filled.
 */
data class FailedTransaction(
    val operation: String? = null,
    val isDebited: Boolean? = null,
    val amount: Double? = null,
    val date: String? = null,
    val description: String? = null,
    val technicalErrorDescription: String? = null,
    val merchantName: String? = null,
    val merchantCity: String? = null,
    val merchantSiret: String? = null,
    val mid: String? = null,
    val aiid: String? = null,
    val cardNetwork: String? = null
)
