package app.ui

import form.AutocompleteItem

/**
 * A form step value with nothing in it.
 */
enum class Mode : AutocompleteItem { None }
