package app.search

import app.merchant.model.Merchant

/**
 * Told when a search result is tapped and when the next page of results is asked for.
 */
interface AffiliateSearchListener {
    fun onItemClick(affiliate: Merchant)

    /**
     * No page number is passed; the listener tracks which page comes next.
     */
    fun onLoadMoreClick()
}
