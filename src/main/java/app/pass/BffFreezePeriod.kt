package app.pass

/**
 * Period during which the endowment sharing is frozen; dates are kept as the BFF's text.
 */
data class BffFreezePeriod(
    val isFreezePeriodActive: Boolean?,
    val beginDate: String?,
    val endDate: String?
)
