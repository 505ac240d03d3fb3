package app.ui

import form.AutocompleteItem

/**
 * The merchant entered or picked in a merchant retrieval step.
 */
data class AffiliateInfo(val affiliate: UiAffiliate) : AutocompleteItem
