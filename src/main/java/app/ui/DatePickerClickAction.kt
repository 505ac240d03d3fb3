/*
 * Form action pairing a form id and an item id with an autocomplete item value.
 */
package app.ui

import form.AutocompleteItem
import form.FormAction

data class DatePickerClickAction(val formId: Int, val itemId: Int, val value: AutocompleteItem) : FormAction
