/*
 * Forwards an around-me search screen's requests to domain use cases. Category filter state,
 * category lists, the current product universe and the user location are plain synchronous
 * pass-throughs. searchAffiliates runs the search inside viewModelScope and relays the resulting
 * page or error back through a callback.
 */
package com.brisavik.prinefen.aroundMe.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliateCategoryFilterStateUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.GetAffiliatesCategoriesUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.GetCurrentUniverseUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.GetHasAffiliateCategoryFilterUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.SearchAffiliatesUseCase
import com.brisavik.prinefen.aroundMe.domain.useCases.SetUserLocationUseCase
import com.brisavik.prinefen.models.Coordinates
import com.brisavik.prinefen.models.PaymentMethod
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.common.TaskError
import app.merchant.model.MerchantPage
import app.merchant.model.Product
import kotlinx.coroutines.launch

class AroundMeSearchViewModel(
    private val searchAffiliatesUseCase: SearchAffiliatesUseCase,
    private val getAffiliateCategoryFilterStateUseCase: GetAffiliateCategoryFilterStateUseCase,
    private val getHasAffiliateCategoryFilterUseCase: GetHasAffiliateCategoryFilterUseCase,
    private val getAffiliatesCategoriesUseCase: GetAffiliatesCategoriesUseCase,
    private val setUserLocationUseCase: SetUserLocationUseCase,
    private val getCurrentUniverseUseCase: GetCurrentUniverseUseCase
) : ViewModel() {

    /**
     * The answer comes straight from the filter-state use case, with no caching here.
     */
    fun isCategorySelected(category: Product): Boolean {
        return getAffiliateCategoryFilterStateUseCase.getAffiliateCategoryFilterState(category)
    }

    fun getAffiliatesCategories(productCode: ProductCode): List<Product> {
        return getAffiliatesCategoriesUseCase.getAffiliateCategories(productCode)
    }

    fun getCurrentUniverse(): ProductCode = getCurrentUniverseUseCase.getCurrentUniverse()

    fun hasAffiliateCategoryFilter(): Boolean = getHasAffiliateCategoryFilterUseCase.hasCategoryFilter()

    /**
     * All arguments reach the use case unchanged and in the same order. The callback gets a
     * nullable page and a nullable error, and which of them is set is decided by the use case.
     */
    fun searchAffiliates(
        query: String?,
        location: LatLng?,
        radius: Int,
        paymentMethod: PaymentMethod?,
        considerActualOpeningStatus: Boolean,
        callback: (MerchantPage?, TaskError?) -> Unit
    ) {
        viewModelScope.launch {
            searchAffiliatesUseCase.searchAffiliates(
                query,
                location,
                radius,
                paymentMethod,
                considerActualOpeningStatus,
                object : (MerchantPage?, TaskError?) -> Unit {
                    override fun invoke(p1: MerchantPage?, p2: TaskError?) {
                        viewModelScope.launch {
                            callback(p1, p2)
                        }
                    }
                }
            )
        }
    }

    /**
     * Unlike the search, this runs synchronously on the caller's thread without a coroutine.
     */
    fun setUserLocation(coordinates: Coordinates) {
        setUserLocationUseCase.setUserLocation(coordinates)
    }
}
