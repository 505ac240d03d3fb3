/*
 * Builds the request for an affiliate search and hands it to the repository. It reads the current
 * universe and the selected category codes from the repository and picks coordinates from the
 * explicit position or a fallback chain. It then packs everything into two string maps. Results
 * come back through the onResult callback rather than as a return value.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import androidx.collection.ArrayMap
import com.google.android.gms.maps.model.LatLng
import com.brisavik.prinefen.models.PaymentMethod
import com.brisavik.prinefen.models.common.BrisavikConstants
import com.brisavik.prinefen.models.common.TaskError
import app.merchant.model.MerchantPage
import affiliates.AffiliatesRepository

class SearchAffiliatesUseCase(
    private val affiliateRepository: AffiliatesRepository
) {

    suspend fun searchAffiliates(
        merchantName: String?,
        position: LatLng?,
        page: Int,
        paymentMethod: PaymentMethod?,
        instanciated: Boolean,
        onResult: ((MerchantPage?, TaskError?) -> Unit)
    ) {
        val currentUniverse = affiliateRepository.getCurrentUniverse()
        val selectedCategoryCodes = affiliateRepository.getSelectedAffiliateCategoryCodes()
        val categories = ArrayMap<String, String>()
        val parameters = ArrayMap<String, String>()

        // Categories go in their own map with indexed keys, so codes ["A","B"] give
        // categorie_code[0]=A and categorie_code[1]=B; a null list leaves the map empty.
        selectedCategoryCodes?.let {
            for (i in selectedCategoryCodes.indices) {
                categories["categorie_code[" + i + "]"] = selectedCategoryCodes[i]
            }
        }

        // Without an explicit position: user location, then last map target, then the centre of France
        val latitude: Double
        val longitude: Double
        if (position != null) {
            latitude = position.latitude
            longitude = position.longitude
        } else {
            val location = affiliateRepository.getUserLocation()
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
            } else {
                // The !! throws NullPointerException if both the saved target and the constant are
                // null.
                val mapTarget: LatLng = (affiliateRepository.getLatestMapTarget() ?: BrisavikConstants.FRANCE_CENTRE_COORDINATES)!!
                latitude = mapTarget.latitude
                longitude = mapTarget.longitude
            }
        }

        merchantName?.let { parameters["merchant_name"] = it }
        // A missing universe or payment method is sent as the literal text "null", while
        // merchant_name is only added when it is non-null.
        parameters["product_code"] = currentUniverse.serialized() ?: "null"
        parameters["payment_method_code"] = paymentMethod?.serialized() ?: "null"
        parameters["latitude"] = latitude.toString()
        parameters["longitude"] = longitude.toString()
        parameters["page"] = page.toString()
        // The boolean is encoded as a digit: true gives instanciated=1, false gives 0.
        parameters["instanciated"] = if (instanciated) "1" else "0"

        affiliateRepository.searchAffiliates(parameters, categories, onResult)
    }
}
