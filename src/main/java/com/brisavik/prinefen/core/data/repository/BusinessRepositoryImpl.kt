/*
 * Loads reference data, partners, service messages and conditions/agreements from the network,
 * writes the results into the session manager, and reads per-company file names from a
 * remote-config JSON list. Most load methods share one shape: call an API, treat the body as
 * successful only when isSuccess is true, store non-null data, then call onSuccess(null).
 * Otherwise the raw response and body go through errorMapper and onError. Thrown exceptions are
 * logged and mapped with fromThrowable, so callbacks see failures instead of the caller.
 * fetchOnlineMerchants breaks this pattern by returning its result and letting exceptions escape,
 * while loadAgreements hands its payload to manageSuccessfulResult to update conditions and
 * pending flags.
 */
package com.brisavik.prinefen.core.data.repository

import com.google.gson.Gson
import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.ServiceMessage
import com.brisavik.prinefen.models.SupportCode
import com.brisavik.prinefen.models.network.ConditionsAndAgreementsResponse
import app.errors.ErrorMapper
import timber.log.Timber
import managers.NetworkManager2
import callbacks.ResponseCallback
import com.brisavik.prinefen.models.SessionManager
import pass.mapping.toOnlineMerchant
import model.CompanyPersonalization
import model2.NotificationPreferences
import model2.OnlineMerchant
import repositories.CompanyPersonalizationRepository
import java.io.StringReader

class BusinessRepositoryImpl(
    private val networkManager: NetworkManager2,
    private val sessionManager: SessionManager,
    private val remoteConfigManager: RemoteConfigManager
) : CompanyPersonalizationRepository {

    private val errorMapper = ErrorMapper

    /**
     * Updates session state from a conditions-and-agreements payload. setLatestConditions may be
     * called up to four times: first for the condition whose offer equals the user's offer, then
     * PAIEMENT_MOBILE, TOP_UP_TREEZOR and TOP_UP. An offer absent from the list is skipped.
     */
    private suspend fun manageSuccessfulResult(response: ConditionsAndAgreementsResponse) {
        val userOffer = sessionManager.getUserOffer()

        response.conditions.find { it.offer == userOffer }?.let {
            sessionManager.setLatestConditions(it)
        }

        sessionManager.saveAgreements(response.agreements)
        // True only when a condition for the user's offer exists and its flag is true, so a
        // missing match sets the pending flag to false.
        val isConditionsValidationRequired: Boolean = response.conditions.find { it.offer == userOffer }?.isConditionsValidationRequired == true
        sessionManager.setHasPendingConditions(isConditionsValidationRequired)
        sessionManager.setHasPendingAgreements(response.isAgreementsValidationRequired)

        val paiementMobileConditions = response.conditions.find { it.offer == "PAIEMENT_MOBILE" }
        val topUpPassOptionnelConditions = response.conditions.find { it.offer == "TOP_UP" }
        val topUpPassObligatoireConditions = response.conditions.find { it.offer == "TOP_UP_TREEZOR" }
        paiementMobileConditions?.let {
            sessionManager.setLatestConditions(it)
        }
        // TOP_UP_TREEZOR is stored before TOP_UP, the reverse of the lookup order above.
        topUpPassObligatoireConditions?.let {
            sessionManager.setLatestConditions(it)
        }
        topUpPassOptionnelConditions?.let {
            sessionManager.setLatestConditions(it)
        }
    }

    /**
     * Uses the same references request as loadReferences but hands notification methods and
     * agreements to the callback instead of storing them. A successful response without data
     * yields onSuccess(null).
     */
    override suspend fun fetchReferences(
        callback: ResponseCallback<NotificationPreferences?>
    ) {
        try {
            val response = networkManager.getAffiliatesApi()
                .getReferences(ProductCode.RESTAURANT.serialized(), SupportCode.CARD.serialized())
            val wsResponse = response?.body()

            if (wsResponse?.isSuccess == true) {
                val data = wsResponse.data

                if (data != null) {
                    callback.onSuccess(NotificationPreferences(data.notificationMethods, data.mAgreements))
                } else {
                    callback.onSuccess(null)
                }
            } else {
                // The mapper receives the retrofit instance, the raw response (which may be null)
                // and the parsed body, which is null or unsuccessful here.
                val taskError = errorMapper.fromBffResponse(networkManager.retrofitInstance, response, wsResponse)
                Timber.w("Cannot get notifications prefs and agreements: %s", taskError.toString())
                callback.onError(taskError)
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot get notifications prefs and agreements")
            val taskError = errorMapper.fromThrowable(e)
            callback.onError(taskError)
        }
    }

    /**
     * Without try/catch, network or mapping exceptions reach the caller. A null response, body or
     * data yields null rather than an empty list.
     */
    override suspend fun fetchOnlineMerchants(): List<OnlineMerchant>? {
        val response = networkManager.getAffiliatesApi().getOnlineMerchants()
        val result = response?.body()?.data?.map { it.toOnlineMerchant() }
        return result
    }

    override suspend fun loadReferences(callback: ResponseCallback<in Unit>) {
        try {
            val response = networkManager.getAffiliatesApi()
                .getReferences(ProductCode.RESTAURANT.serialized(), SupportCode.CARD.serialized())
            val wsResponse = response?.body()

            if (wsResponse?.isSuccess == true) {
                val data = wsResponse.data

                if (data != null) {
                    // Only notification methods are kept, and other fields of the references data
                    // are ignored here.
                    sessionManager.saveNotificationMethods(data.notificationMethods)
                }

                // Success is reported even when data was null and nothing was saved.
                callback.onSuccess(null)
            } else {
                val taskError = errorMapper.fromBffResponse(networkManager.retrofitInstance, response, wsResponse)
                Timber.w("Cannot get references: %s", taskError.toString())
                callback.onError(taskError)
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot get references")
            val taskError = errorMapper.fromThrowable(e)
            callback.onError(taskError)
        }
    }

    override fun getFileName(companyId: String): String? {
        return try {
            // Reads the remote-config value under company_personalization, expected to be a JSON
            // array of CompanyPersonalization entries.
            val companyPersonalizationString = StringReader(remoteConfigManager.getStringValue("company_personalization"))
            // The TypeToken subclass keeps the generic List element type that Gson needs, which a
            // plain List class would lose to erasure.
            val listCompanyPersonalization: List<CompanyPersonalization> = Gson().fromJson(companyPersonalizationString, CompanyListTypeToken().type)
            // Returns null when no entry's siret equals companyId. Malformed JSON or any other
            // exception also ends in null via the catch.
            listCompanyPersonalization.find { it.siret == companyId }?.fileName
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun loadServiceMessages(callback: ResponseCallback<in Unit>) {
        try {
            // Unlike the other loaders, this calls the general API service and passes false as the
            // extra argument to both errorMapper calls.
            val response = networkManager.getApiService()
                .getServiceMessages()
            val wsResponse = response?.body()

            if (wsResponse?.isSuccess == true) {
                val data = wsResponse.data

                if (data != null) {
                    sessionManager.setServiceMessages(data.serviceMessages)
                }

                callback.onSuccess(null)
            } else {
                val taskError = errorMapper.fromBffResponse(networkManager.retrofitInstance, response, wsResponse, false)
                Timber.w("Cannot get the service messages: %s", taskError.toString())
                callback.onError(taskError)
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot get the service messages")
            val taskError = errorMapper.fromThrowable(e, false)
            callback.onError(taskError)
        }
    }

    override suspend fun loadPartners(callback: ResponseCallback<in Unit>) {
        try {
            val response = networkManager.getAffiliatesApi()
                .getPartners()
            val wsResponse = response?.body()

            if (wsResponse?.isSuccess == true) {
                val data = wsResponse.data

                if (data != null) {
                    // Partners are stored only when data is present, and onSuccess follows either
                    // way.
                    sessionManager.setPartners(data.partners)
                }

                callback.onSuccess(null)
            } else {
                val taskError = errorMapper.fromBffResponse(networkManager.retrofitInstance, response, wsResponse)
                Timber.w("Cannot get the partners: %s", taskError.toString())
                callback.onError(taskError)
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot get the partners")
            val taskError = errorMapper.fromThrowable(e)
            callback.onError(taskError)
        }
    }

    override suspend fun loadAgreements(callback: ResponseCallback<in Unit>) {
        try {
            val userOffer = sessionManager.getUserOffer()

            // The keys offers[0] to offers[3] send the user's offer plus three fixed offers. For
            // example, a user offer of TOP_UP still produces four entries, with TOP_UP listed
            // twice.
            val body = mapOf(
                "offers[0]" to userOffer,
                "offers[1]" to "PAIEMENT_MOBILE",
                "offers[2]" to "TOP_UP",
                "offers[3]" to "TOP_UP_TREEZOR"
            )
            val response = networkManager.getAffiliatesApi()
                .getConditionsAndAgreements(body.toMutableMap())
            val wsResponse = response?.body()

            // An unsuccessful response is reported to the callback as an error
            if (wsResponse?.isSuccess == true) {
                val data = wsResponse.data
                // A successful response with no data leaves session conditions, agreements and
                // flags untouched but still reports success.
                if (data != null) {
                    manageSuccessfulResult(data)
                }

                callback.onSuccess(null)
            } else {
                val taskError = errorMapper.fromBffResponse(networkManager.retrofitInstance, response, wsResponse)
                Timber.w("Cannot get latest agreed ConditionsAndAgreementsResponse version: %s", taskError.toString())
                callback.onError(taskError)
            }
        } catch (e: Exception) {
            Timber.e(e, "Cannot get latest agreed ConditionsAndAgreementsResponse version")
            val taskError = errorMapper.fromThrowable(e)
            callback.onError(taskError)
        }
    }

    /**
     * Served from the session manager without any network call.
     */
    override fun getRandomInformationMessage(): ServiceMessage? = sessionManager.getRandomInformationMessage()
}
