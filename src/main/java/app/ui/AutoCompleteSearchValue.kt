/*
 * Holds an autocomplete query. It defaults to empty text, no zip code and the MERCHANT check type.
 */
package app.ui

data class AutoCompleteSearchValue(
    val searchValue: String = "",
    val zipCode: String? = null,
    val type: CheckResult = CheckResult.MERCHANT
)
