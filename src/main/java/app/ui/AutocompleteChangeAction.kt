/*
 * Form action carrying autocomplete text, a nullable zip code and a check type, none of them
 * defaulted.
 */
package app.ui

import form.FormAction

data class AutocompleteChangeAction(
    val value: String,
    val zipCode: String?,
    val type: CheckResult
) : FormAction
