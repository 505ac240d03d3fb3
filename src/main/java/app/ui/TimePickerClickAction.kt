/*
 * Form action with the same shape as DatePickerClickAction: form id, item id and an autocomplete
 * item.
 */
package app.ui

import form.AutocompleteItem
import form.FormAction

data class TimePickerClickAction(val formId: Int, val itemId: Int, val value: AutocompleteItem) : FormAction
