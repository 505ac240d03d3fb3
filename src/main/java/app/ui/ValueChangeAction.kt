/*
 * Form action pairing a form id with an autocomplete item value; unlike the picker actions, it
 * carries no item id.
 */
package app.ui

import form.AutocompleteItem
import form.FormAction

data class ValueChangeAction(val formId: Int, val value: AutocompleteItem) : FormAction
