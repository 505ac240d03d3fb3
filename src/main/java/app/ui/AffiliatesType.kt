/*
 * Wraps a list of UiAffiliate values so the whole list can be passed as one autocomplete item.
 */
package app.ui

import form.AutocompleteItem

data class AffiliatesType(val value: List<UiAffiliate>) : AutocompleteItem
