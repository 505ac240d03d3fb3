package app.pass

/**
 * Endowment sharing settings of a consumer account, as the BFF sends them.
 */
data class BffEndowment(
    val freezePeriod: BffFreezePeriod?,
    val openingDate: String?,
    val isEnabled: Boolean?
)
