package app.ui

import form.AutocompleteItem

/**
 * The transaction (date, amount) entered in a transaction details step.
 */
data class DateValue(val transaction: UiTransaction) : AutocompleteItem
