/*
 * Immutable form state; both flags default to false and the other fields to null, and formValue
 * maps Int keys to items.
 */
package app.ui

import form.AutocompleteItem

data class UiSupportFormState(
    val supportForm: UiSupportForm? = null,
    val formValue: Map<Int, AutocompleteItem>? = null,
    val autocompleteItems: AutocompleteItem? = null,
    val isValidForm: Boolean = false,
    val isLoading: Boolean = false
)
