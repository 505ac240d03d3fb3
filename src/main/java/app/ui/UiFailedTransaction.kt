/*
 * Mutable failed-transaction record whose every field defaults to null, so an empty instance can
 * be built and filled in step by step.
 */
package app.ui

data class UiFailedTransaction(
    var operation: String? = null,
    var isDebited: Boolean? = null,
    var amount: Double? = null,
    var date: String? = null,
    var description: String? = null,
    var technicalErrorDescription: String? = null,
    var merchantName: String? = null,
    var merchantCity: String? = null,
    var merchantSiret: String? = null,
    var mid: String? = null,
    var aiid: String? = null,
    var cardNetwork: String? = null,
)
