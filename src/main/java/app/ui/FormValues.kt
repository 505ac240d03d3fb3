package app.ui

import form.AutocompleteItem

/**
 * The texts typed in a form step, keyed by item position.
 */
data class FormValues(val values: Map<Int, String>) : AutocompleteItem
