/*
 * Loads merchants around a map point into the affiliates repository and reads them back.
 * fetchAffiliates turns its arguments into string filters. It then either refreshes categories
 * first and loads merchants only if that succeeds, or loads merchants directly. Errors from either
 * load go to onFailure. getAffiliates is a plain read through to the repository.
 */
package com.brisavik.prinefen.aroundMe.domain.useCases

import app.merchant.model.Merchant
import affiliates.AffiliatesRepository
import com.brisavik.prinefen.models.PaymentMethod
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.common.TaskError
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class GetAffiliatesUseCase(private val affiliatesRepository: AffiliatesRepository) {
    suspend fun fetchAffiliates(
        isAffiliateDataOutdated: Boolean,
        lat: Double,
        lng: Double,
        radius: Double,
        productCode: ProductCode,
        method: PaymentMethod?,
        instantiatedOnly: Boolean,
        onFailure: (TaskError?) -> Unit
    ) {
        val params = mutableMapOf<String, String>()
        params["latitude"] = lat.toString()
        params["longitude"] = lng.toString()
        params["radius"] = radius.toString()
        params["product_code"] = "${productCode.serialized()}"
        // A null method becomes the text "null" rather than a missing key. For example, method =
        // null gives params["paymentMethod"] = "null".
        params["paymentMethod"] = "${method?.serialized()}"
        // For example, instantiatedOnly = true sends "1" and false sends "0".
        params["instanciatedOnly"] = if (instantiatedOnly) "1" else "0"
        // coroutineScope supplies the scope for the launch inside the category callback and does
        // not return until coroutines launched in it have finished.
        coroutineScope {
            if (isAffiliateDataOutdated) {
                affiliatesRepository.loadAffiliatesCategories(productCode) { error ->
                    if (error != null) {
                        onFailure.invoke(error)
                        // After a category error, onFailure gets that error and no merchant load
                        // is started.
                        return@loadAffiliatesCategories
                    }
                    // Merchants load in a child coroutine of the surrounding scope, started only
                    // after categories loaded without error.
                    launch {
                        affiliatesRepository.loadAffiliates(filters = params, productCode = productCode, method = method, callback = onFailure)
                    }
                }
            } else {
                affiliatesRepository.loadAffiliates(filters = params, productCode = productCode, method = method, callback = onFailure)
            }
        }
    }

    fun getAffiliates(productCode: ProductCode, method: PaymentMethod?, lat: Double, lng: Double, radius: Double, opacity: Double, useCategoryFilter: Boolean): List<Merchant> =
        affiliatesRepository.getAffiliates(productCode, method, lat, lng, radius, opacity, useCategoryFilter)
}
