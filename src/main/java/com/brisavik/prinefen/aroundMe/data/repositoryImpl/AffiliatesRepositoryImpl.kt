/*
 * Connects the affiliate screens to a remote API and to the session store. Each suspend loader
 * calls an endpoint from NetworkManager2 and counts the call as successful only when the response
 * exists, reports success and carries a non-null data field. On success it maps the DTOs with
 * AffiliateMapper and either saves the results in SessionManager or passes them to the caller's
 * callback. Failures become a TaskError, built by ErrorMapper from the response or from a caught
 * exception, and are logged before the callback receives them. The plain getters and setters
 * delegate to SessionManager, so what loadAffiliatesCategories, loadAffiliates and
 * fetchAffiliateDetails save is what getCategories, getAffiliates and getAffiliate read.
 */
package com.brisavik.prinefen.aroundMe.data.repositoryImpl

import com.google.android.gms.maps.model.LatLng
import com.brisavik.prinefen.core.data.dtos.AffiliateCategoryDto
import com.brisavik.prinefen.core.data.dtos.AffiliateDto
import com.brisavik.prinefen.core.data.dtos.BenefAffiliateDto
import com.brisavik.prinefen.core.data.dtos.GetBenefAffiliatesDto
import com.brisavik.prinefen.models.Coordinates
import com.brisavik.prinefen.models.Partner
import com.brisavik.prinefen.models.PaymentMethod
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.WsResponse
import app.affiliate2.AffiliateMapper
import app.merchant.model.Merchant
import app.merchant.model.MerchantPage
import app.merchant.model.Product
import timber.log.Timber
import managers.NetworkManager2
import com.brisavik.prinefen.models.SessionManager
import app.errors.ErrorMapper
import affiliates.AffiliatesRepository
import retrofit2.Response

/**
 * Keeps no cache of its own: its only state is the injected SessionManager and NetworkManager2
 * plus the shared ErrorMapper.
 */
internal class AffiliatesRepositoryImpl(
    private val sessionManager: SessionManager,
    private val networkManager: NetworkManager2
) : AffiliatesRepository {

    /**
     * Held as a property so every failure path, whether an HTTP response or a thrown exception,
     * goes through the same ErrorMapper.
     */
    private val errorMapper: ErrorMapper = ErrorMapper

    /**
     * Saves the mapped categories for the given product code and reports through the optional
     * callback, where a null argument means success; without a callback the categories are still
     * saved but errors are only logged.
     */
    override suspend fun loadAffiliatesCategories(
        productCode: ProductCode,
        callback: ((error: TaskError?) -> Unit)?
    ) {
        try {
            val response: Response<WsResponse<List<AffiliateCategoryDto?>>>? =
                networkManager.affiliatesApi().getAffiliateCategories(
                    product = productCode.serialized()
                )
            // A successful response whose body has a null data field still takes the error branch,
            // so an empty payload is reported as a failure instead of being saved.
            if (response?.isSuccessful() == true && response.body()?.data != null) {
                // Null entries of the list are skipped
                val categories: List<Product>? = response.body()?.data?.mapNotNull { categoryDto ->
                    categoryDto?.let { AffiliateMapper.toAffiliateCategory(dto = it) }
                }
                // Saved under the product code, the same key getCategories reads with.
                sessionManager.saveCategories(universe = productCode, categories = categories)
                callback?.invoke(null)
            } else {
                val taskError: TaskError = errorMapper.fromBffResponse(
                    apiResponse = response,
                    wsResponse = response?.body(),
                    retrofit = networkManager.getRetrofitInstance()
                )
                Timber.e("Error while loading affiliate categories: %s", taskError)
                callback?.invoke(taskError)
            }
        } catch (exception: Exception) {
            Timber.e(
                message = "Exception catched while loading affiliate categories",
                t = exception
            )
            // Network and mapping exceptions both end here, so the caller receives a TaskError
            // instead of an exception.
            callback?.invoke(errorMapper.fromThrowable(exception))
        }
    }

    override fun hasAffiliateCategoryFilters(): Boolean =
        sessionManager.hasAffiliateCategoryFilters()

    /**
     * Unlike loadAffiliates, nothing is saved to the session: the mapped list goes straight to the
     * callback, and on each path one of its two arguments is null.
     */
    override suspend fun fetchAffiliates(
        coordinates: Map<String, String>, filters: Map<String, String>,
        callback: (affiliates: List<Merchant>?, error: TaskError?) -> Unit
    ) {
        try {
            val response = networkManager.affiliatesApi().getAffiliates(
                coordinates = coordinates,
                params = filters
            )
            if (response?.isSuccessful() == true && response.body()?.data != null) {
                val affiliates: List<Merchant> = response.body()?.data?.map { affiliateDto ->
                    AffiliateMapper.toAffiliate(dto = affiliateDto)
                } ?: emptyList()
                callback(affiliates, null)
            } else {
                // No parsed body is given to the mapper here, so the TaskError is built from the
                // raw response and the Retrofit instance.
                val taskError: TaskError = errorMapper.fromBffResponse(
                    apiResponse = response,
                    wsResponse = null,
                    retrofit = networkManager.getRetrofitInstance()
                )
                Timber.e("Error while searching affiliaes: %s", taskError)
                callback(null, taskError)
            }
        } catch (exception: Exception) {
            Timber.e(
                message = "Exception catched while searching affiliate",
                t = exception
            )
            callback(null,errorMapper.fromThrowable(exception))
        }
    }

    /**
     * On success, the merchant given to the callback is looked up again in the session store by
     * the requested id after saving, rather than taken from the mapped DTO.
     */
    override suspend fun fetchAffiliateDetails(
        id: String,
        callback: (affiliate: Merchant?, error: TaskError?) -> Unit
    ) {
        try {
            val response: Response<WsResponse<BenefAffiliateDto>>? =
                networkManager.affiliatesApi().getAffiliateDetails(id = id)
            if (response?.isSuccessful() == true && response.body()?.data != null) {
                // The non-null assertion relies on the data check in the condition above, since
                // the body is read a second time here.
                sessionManager.saveAffiliateDetails(
                    affiliate = AffiliateMapper.toBenefAffiliate(
                        dto = response.body()?.data!!
                    )
                )
                callback(sessionManager.getAffiliate(id), null)
            } else {
                val taskError: TaskError = errorMapper.fromBffResponse(
                    apiResponse = response,
                    wsResponse = response?.body(),
                    retrofit = networkManager.getRetrofitInstance()
                )
                Timber.e("Cannot get details for the affiliate with id : $id: %s", taskError)
                callback(null, taskError)
            }
        } catch (exception: Exception) {
            Timber.e(
                message = "Exception catched while getting details for the affiliate with id : $id",
                t = exception
            )
            callback(null, errorMapper.fromThrowable(exception))
        }
    }

    /**
     * Nothing is returned on success: the affiliates are saved under the product code and payment
     * method, and callers read them back with getAffiliates using the same code and method.
     */
    override suspend fun loadAffiliates(
        filters: Map<String, String?>,
        productCode: ProductCode, method: PaymentMethod?,
        callback: (error: TaskError?) -> Unit
    ) {
        try {
            val response: Response<WsResponse<GetBenefAffiliatesDto>>? =
                networkManager.affiliatesApi().getBenefAffiliates(
                    params = filters
                )
            if (response?.isSuccessful() == true && response.body()?.data != null) {
                // When the payload carries no affiliates list this stays null, and null is what
                // saveAffiliates receives.
                val affiliates =
                    response.body()?.data?.affiliates?.map { affiliateDto ->
                        AffiliateMapper.toBenefAffiliate(dto = affiliateDto)
                    }
                sessionManager.saveAffiliates(
                    universe = productCode,
                    category = method,
                    affiliates = affiliates
                )
                callback(null)
            } else {
                val taskError: TaskError = errorMapper.fromBffResponse(
                    apiResponse = response,
                    wsResponse = response?.body(),
                    retrofit = networkManager.getRetrofitInstance()
                )
                Timber.e("Error while loading affiliates: %s", taskError)
                callback(taskError)
            }
        } catch (exception: Exception) {
            Timber.e(
                message = "Exception catched while loading affiliates",
                t = exception
            )
            callback(errorMapper.fromThrowable(exception))
        }
    }

    override fun getAffiliate(affiliateId: String): Merchant? =
        sessionManager.getAffiliate(merchantId = affiliateId)

    /**
     * Goes through apiService instead of affiliatesApi and hands a MerchantPage mapped from the
     * whole payload to the callback without touching the session store.
     */
    override suspend fun searchAffiliates(coordinates: Map<String, String?>, filters: Map<String, String?>,
                                          callback: (MerchantPage?, TaskError?) -> Unit) {
        try{
            val response = networkManager.apiService().searchAffiliates(
                coordinates = coordinates,
                params = filters
            )

            if(response?.isSuccessful() == true && response.body()?.data != null){
                callback(AffiliateMapper.toSearchResult(response.body()?.data!!), null)
            }else{
                // The arguments here are positional and in a different order from the named calls
                // above: Retrofit instance, response, then body.
                val taskError = errorMapper.fromBffResponse(
                    networkManager.getRetrofitInstance(), response, response?.body()
                )
                Timber.e("Error while searching affiliates", taskError)
                callback(null, taskError)
            }

        } catch (exception: Exception){
            Timber.e(exception, "Exception catched while searching affiliate")
            callback(null, errorMapper.fromThrowable(exception))
        }
    }

    override fun getAffiliateCategoryFilterState(category: Product): Boolean =
        sessionManager.getAffiliateCategoryFilterState(category = category)

    /**
     * Reads only from the session store, with no network call: the four bounds are passed as
     * minimum and maximum latitude and longitude, and selected as withSelectedCategoriesOnly.
     */
    override fun getAffiliates(
        code: ProductCode,
        method: PaymentMethod?,
        minLat: Double,
        maxLat: Double,
        minLng: Double,
        maxLng: Double,
        selected: Boolean
    ): List<Merchant> =
        sessionManager.getAffiliates(
            universe = code,
            category = method,
            minLatitude = minLat,
            maxLatitude = maxLat,
            minLongitude = minLng,
            maxLongitude = maxLng,
            withSelectedCategoriesOnly = selected
        )

    override fun getCategories(productCode: ProductCode): List<Product> =
        sessionManager.getCategories(universe = productCode)

    override fun getCurrentUniverse(): ProductCode =
        sessionManager.currentUniverse

    override fun getLatestMapTarget(): LatLng? =
        sessionManager.latestMapTarget

    override fun getLatestMapZoomLevel(): Float =
        sessionManager.latestMapZoomLevel

    /**
     * A missing partner list in the session comes back as an empty list.
     */
    override fun getPartners(): List<Partner> =
        sessionManager.getPartners().orEmpty()

    /**
     * Null codes stored in the session are dropped, so callers always get a list of non-null
     * strings.
     */
    override fun getSelectedAffiliateCategoryCodes(): List<String> =
        sessionManager.getSelectedAffiliateCategoryCodes().filterNotNull()

    override fun getUserLocation(): Coordinates? =
        sessionManager.userLocation

    /**
     * Unlike the callback loaders, this returns the merchant directly and never builds a
     * TaskError. Success is not checked; because Retrofit leaves the body null for unsuccessful
     * responses, those responses yield null.
     */
    override suspend fun fetchMerchantById(id: String): Merchant? {
        try {
            val response: Response<AffiliateDto>? =
                networkManager.affiliatesApi().getMerchantById(
                    id = id
                )
            return response?.body()?.let { affiliateDto ->
                AffiliateMapper.toAffiliate(dto = affiliateDto)
            }
        } catch (exception: Exception) {
            Timber.e(
                message = "Exception catched while fetching affiliate with id $id",
                t = exception
            )
            // Exceptions are logged and turned into null, so a caller cannot tell a failed request
            // from a missing merchant.
            return null
        }
    }

    /**
     * Zoom level and map target are kept in the session so getLatestMapZoomLevel and
     * getLatestMapTarget can restore the map later.
     */
    override fun saveLatestZoomLevel(zoomLevel: Float) {
        sessionManager.saveLatestZoomLevel(zoomLevel = zoomLevel)
    }

    override fun resetCategoryFilters() {
        sessionManager.resetCategoryFilters()
    }

    override fun saveLatestMapTarget(latLng: LatLng) {
        sessionManager.saveLatestMapTarget(latLng)
    }

    /**
     * Stores one category's selection flag, which getAffiliateCategoryFilterState reads back for
     * the same category.
     */
    override fun setAffiliateCategoryFilterState(category: Product, shouldSelect: Boolean) {
        sessionManager.setAffiliateCategoryFilterState(category = category, checked = shouldSelect)
    }

    /**
     * Writes the session's userLocation property directly, the same property getUserLocation
     * returns.
     */
    override fun setUserLocation(coordinates: Coordinates) {
        sessionManager.userLocation = coordinates
    }
}
