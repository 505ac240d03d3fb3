package affiliates

import app.merchant.model.Merchant
import app.merchant.model.MerchantPage
import app.merchant.model.Product
import com.brisavik.prinefen.models.Coordinates
import com.brisavik.prinefen.models.Partner
import com.brisavik.prinefen.models.PaymentMethod
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.common.TaskError
import com.google.android.gms.maps.model.LatLng

/**
 * Affiliates (merchants) for the map and the search: fetched from the backend by area, filters or
 * id, kept with their categories and partners, plus the map position and the category filters.
 */
interface AffiliatesRepository {
    /**
     * The callback is optional; when given, it receives the error, if any.
     */
    suspend fun loadAffiliatesCategories(
        productCode: ProductCode,
        callback: ((error: TaskError?) -> Unit)?
    )
    fun hasAffiliateCategoryFilters(): Boolean
    /**
     * The callback gets the affiliates or an error; both are nullable.
     */
    suspend fun fetchAffiliates(
        coordinates: Map<String, String>, filters: Map<String, String>,
        callback: (affiliates: List<Merchant>?, error: TaskError?) -> Unit
    )
    suspend fun fetchAffiliateDetails(
        id: String,
        callback: (affiliate: Merchant?, error: TaskError?) -> Unit
    )
    /**
     * Unlike fetchAffiliates, filter values may be null here, and the callback reports only an
     * error.
     */
    suspend fun loadAffiliates(
        filters: Map<String, String?>,
        productCode: ProductCode, method: PaymentMethod?,
        callback: (error: TaskError?) -> Unit
    )
    fun getAffiliate(affiliateId: String): Merchant?
    suspend fun searchAffiliates(coordinates: Map<String, String?>, filters: Map<String, String?>,
        callback: (MerchantPage?, TaskError?) -> Unit)
    fun getAffiliateCategoryFilterState(category: Product): Boolean
    /**
     * The bounds form a box: latitudes from minLat to maxLat, longitudes from minLng to maxLng.
     */
    fun getAffiliates(
        code: ProductCode,
        method: PaymentMethod?,
        minLat: Double,
        maxLat: Double,
        minLng: Double,
        maxLng: Double,
        selected: Boolean
    ): List<Merchant>
    fun getCategories(productCode: ProductCode): List<Product>
    fun getCurrentUniverse(): ProductCode
    fun getLatestMapTarget(): LatLng?
    fun getLatestMapZoomLevel(): Float
    fun getPartners(): List<Partner>
    /**
     * Entries here are non-null, while ISessionManager's matching call returns nullable codes.
     */
    fun getSelectedAffiliateCategoryCodes(): List<String>
    fun getUserLocation(): Coordinates?
    suspend fun fetchMerchantById(id: String): Merchant?
    fun saveLatestZoomLevel(zoomLevel: Float)
    fun resetCategoryFilters()
    fun saveLatestMapTarget(latLng: LatLng)
    /**
     * shouldSelect true checks the category and false unchecks it; resetCategoryFilters clears
     * them all.
     */
    fun setAffiliateCategoryFilterState(category: Product, shouldSelect: Boolean)
    fun setUserLocation(coordinates: Coordinates)
}
