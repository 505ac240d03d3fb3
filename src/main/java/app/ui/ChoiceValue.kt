package app.ui

import form.AutocompleteItem

/**
 * The position of the item chosen in a form step.
 */
data class ChoiceValue(val id: Int) : AutocompleteItem
