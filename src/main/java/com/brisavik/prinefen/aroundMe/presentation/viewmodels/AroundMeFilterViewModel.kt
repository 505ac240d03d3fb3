package com.brisavik.prinefen.aroundMe.presentation.viewmodels

import androidx.lifecycle.ViewModel
import app.merchant.model.Product
import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliateCategoryFilterStateUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliatesCategoriesUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.SetAffiliateCategoryFilterStateUseCase
import com.brisavik.prinefen.models.ProductCode

/**
 * Holds no state of its own. Every call is passed straight to a use case, and getCategories uses
 * the same use case as the base view model's getAffiliatesCategories.
 */
class AroundMeFilterViewModel(
    private val getAffiliatesCategoriesUseCase: GetAffiliatesCategoriesUseCase,
    private val getAffiliatesCategoryFilterStateUseCase: GetAffiliateCategoryFilterStateUseCase,
    private val setAffiliatesCategoryFilterStateUseCase: SetAffiliateCategoryFilterStateUseCase,
) : ViewModel() {

    /**
     * Gets the state (filtered/unfiltered) - based on category filter
     *
     * @param category: Passed category
     * @return true if filtered
     */
    fun isCategoryFiltered(category: Product) =
        getAffiliatesCategoryFilterStateUseCase.getAffiliateCategoryFilterState(category)

    /**
     * Uses the use case to get all categories dependent on the universe
     *
     * @param productCode
     * @return Categories list
     */
    fun getCategories(productCode: ProductCode) =
        getAffiliatesCategoriesUseCase.getAffiliateCategories(productCode)

    /**
     * Set the category state (filtered/unfiltered)
     * @param category: Passed category
     * @param filtered: isFiltered state to set
     */
    fun setCategoryFiltered(category: Product, filtered: Boolean) {
        // This view model exposes no flow, so screens read the new state back through
        // isCategoryFiltered.
        setAffiliatesCategoryFilterStateUseCase.setAffiliateCategoryFilterState(category, filtered)
    }
}
