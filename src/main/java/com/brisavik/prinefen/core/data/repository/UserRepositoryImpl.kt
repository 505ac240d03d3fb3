/*
 * Implements the user repository by combining local session state, the decoded ID token and
 * affiliates API calls. Plain queries such as login state, stored user information, customization
 * and account limits are answered directly from SessionManager. The suspend methods call the
 * affiliates API through NetworkManager2, write successful results back into SessionManager, and
 * report the outcome through a callback, with failures turned into error codes by ErrorMapper. The
 * ID token payload is decoded locally with the shared Gson instance and backs both hasUserChanged
 * and getPhoneNumber.
 */
package com.brisavik.prinefen.core.data.repository

import android.util.Base64
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import com.guerdons.prinefen.R
import com.brisavik.prinefen.core.data.datasource.local.AuthStateManager
import com.brisavik.prinefen.core.data.dtos.ShareAmountDto
import com.brisavik.prinefen.models.Agreement
import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.CustomerCustomization
import com.brisavik.prinefen.models.NotificationConfiguration
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.SupportCode
import com.brisavik.prinefen.models.UserInformation
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.DomainPerimetersParamBuilder
import com.brisavik.prinefen.models.network.UpdateUserInformationBody
import com.brisavik.prinefen.models.network.UserParams
import com.brisavik.prinefen.models.network.ValidateConditionsAndAgreementsBody
import com.brisavik.prinefen.persistence.BrisavikPreferences
import auth.token.TokenIdPayload
import pass.mapping.toCustomerCustomization
import repositories.UserRepository
import java.nio.charset.Charset
import java.time.LocalDateTime
import com.google.gson.Gson
import com.google.gson.JsonParser
import managers.AnalyticsTracker
import managers.NetworkManager2
import callbacks.ResponseCallback
import com.brisavik.prinefen.models.SessionManager
import timber.log.Timber
import app.errors.ErrorMapper
import app.bff.mapping.toUserParams

internal class UserRepositoryImpl(
    private val networkManager: NetworkManager2,
    private val sessionManager: SessionManager,
    private val authStateManager: AuthStateManager,
    private val brisavikPreferences: BrisavikPreferences,
    private val analyticsManager: AnalyticsTracker,
) : UserRepository {

    override fun isUserLoggedIn(): Boolean? =
        sessionManager.isUserLoggedIn()

    override fun isNewUser(): Boolean = sessionManager.isNewUser()

    override fun getUserInformation(): UserInformation? =
        sessionManager.getUserInformation()

    override fun setUserLoggedIn(connected: Boolean) {
        sessionManager.setUserLoggedIn(connected)
    }

    /**
     * Returns true when there is no token payload or it carries no email. Otherwise it saves the
     * token email to preferences before returning, so the comparison uses the previously stored
     * value. For example, with stored "a@x" and token "a@x" it returns false, but with nothing
     * stored it returns true. Calling it twice with the same token returns false on the second
     * call.
     */
    override fun hasUserChanged(): Boolean {
        val idTokenPayload = getIdTokenPayload() ?: return true
        return idTokenPayload.email?.let {
            val oldEmail = brisavikPreferences.email
            brisavikPreferences.email = it
            oldEmail.isNullOrEmpty() || oldEmail != it
        } ?: true
    }

    override fun getPhoneNumber(): String? =
        getIdTokenPayload()?.phoneNumber

    override fun setLatestConditions(conditionsToSend: List<Conditions>) {
        sessionManager.setLatestConditions(conditionsToSend)
    }

    /**
     * Decodes the second dot-separated segment of the current ID token. A token without a dot
     * makes split1[1] throw, which is caught like any other failure. When there is no token at all
     * it returns null without tracking an event.
     */
    override fun getIdTokenPayload(): TokenIdPayload? {
        try {
            val idTokenRaw = authStateManager.getCurrent().idToken
            if (idTokenRaw != null) {
                val split1 = idTokenRaw.split(".")
                // JWT segments use the URL-safe alphabet; decoding failures throw
                // IllegalArgumentException, which the catch turns into an analytics event and a
                // null result.
                val sb = String(Base64.decode(split1[1], Base64.URL_SAFE), Charset.defaultCharset())
                // Checks that the payload parses before mapping it
                JsonParser.parseString(sb).getAsJsonObject()
                // Uses the companion Gson instance to map the JSON onto TokenIdPayload.
                val payload = parser.fromJson(sb, TokenIdPayload::class.java)
                return payload
            }
        } catch (e: Exception) {
            // The exception message is attached to the event, so the cause of the decode failure
            // can be seen in analytics.
            analyticsManager.trackEvent(R.string.tag_token_payload_unserialize_error, bundleOf("action" to "getIdTokenPayload", "error" to e.message))
        }
        return null
    }

    suspend override fun validateClickAndChoose(amount: Int, affiliateId: String, comment: String?, percentage: Int?, offset: Int?, callback: ResponseCallback<Unit>) {
        val affiliatesApi = networkManager.getAffiliatesApi()
        // Missing optional values get defaults: an empty comment, offset 0 and percentage 25. For
        // example, amount 500 with no comment, percentage or offset builds (affiliateId, "", 500,
        // 0, now, "CONSUMER", 25). The timestamp is the local date-time with no zone.
        val shareAmount = ShareAmountDto(affiliateId, comment
            ?: "", amount.toLong(), offset?.toLong() ?: 0L, LocalDateTime.now().toString(), "CONSUMER", (percentage?.toLong() ?: 25L))
        // Nothing here catches exceptions, so a failed request throws out of this suspend call
        // instead of reaching the callback.
        val response = affiliatesApi.postShareAmount(shareAmount)
        if (response.isSuccessful()) {
            callback.onSuccess(Unit)
        } else {
            val errorCode = ErrorMapper.fromBffResponse(response)
            Timber.w("Cannot get last sharing amount %s", errorCode.toString())
            callback.onError(errorCode)
        }
    }

    suspend override fun loadUserCustomization(callback: ResponseCallback<Unit>) {
        try {
            val paramBuilder = DomainPerimetersParamBuilder().addConfiguration(ProductCode.RESTAURANT, SupportCode.CARD)
            val response = networkManager.getAffiliatesApi().getCustomerCustomization(ProductCode.RESTAURANT.serialized(), SupportCode.CARD.serialized())
            // Success is decided by the body's isSuccess flag, not the HTTP status. A successful
            // body with no data still calls onSuccess, but no customization is saved then.
            if (response != null && response.body()?.isSuccess == true) {
                response.body()?.data?.let { customerCustomizationDto ->
                    sessionManager.saveCustomerCustomization(customerCustomizationDto.toCustomerCustomization())
                }
                callback.onSuccess(Unit)
            } else {
                val errorCode = ErrorMapper.fromWsResponse(networkManager.getRetrofitInstance(), response, response?.body(), false)
                Timber.w("Cannot get customer customization%s", errorCode.toString())
                callback.onError(errorCode)
            }
        } catch (e: Exception) {
            Timber.w(e, "Cannot get customer customization")
            callback.onError(ErrorMapper.fromThrowable(e))
        }
    }

    override fun getCustomerCustomization(): CustomerCustomization? =
        sessionManager.getCustomerCustomization()

    suspend override fun updateUserAgreements(notifications: List<NotificationConfiguration>, callback: (Boolean, TaskError?) -> Unit) {
        val userInformation = sessionManager.getUserInformation()
        // When no user information is stored, updateBody stays null and is passed to the API call
        // unchanged.
        val updateBody = userInformation?.let { UpdateUserInformationBody(it, ProductCode.RESTAURANT, SupportCode.CARD, false, false) }
        updateBody?.setNotificationsConfigurations(notifications)

        // This method has no try/catch, so exceptions from the request propagate to the caller.
        val response = networkManager.getAffiliatesApi().updateUserInformation(updateBody)
        val data = response?.body()?.data
        if (response != null && response.isSuccessful()) {
            // The response data is read before the success check and stored as is, even if the
            // body carries no data.
            sessionManager.setUserInformation(data)
            callback.invoke(true, null)
        } else {
            val errorCode = ErrorMapper.fromWsResponse(networkManager.getRetrofitInstance(), response, response?.body())
            callback.invoke(false, errorCode)
        }
    }

    suspend override fun validateConditions(
        conditions: List<Conditions>,
        agreements: List<Pair<Agreement, Boolean>>,
        callback: (TaskError?) -> Unit,
    ) {
        val validateBody = ValidateConditionsAndAgreementsBody(conditions, agreements)
        try {
            val response = networkManager.getAffiliatesApi().validateConditions(validateBody)
            // The pending flags are cleared only when the body reports success and also carries
            // user information. A successful body without data falls through to the error path
            // below.
            if (response != null && response.body()?.isSuccess == true) {
                response.body()?.data?.let { userInformation ->
                    sessionManager.setHasPendingConditions(false)
                    sessionManager.setHasPendingAgreements(false)
                    sessionManager.setUserInformation(userInformation)
                    callback.invoke(null)
                    // Returning here skips the error mapping that follows.
                    return
                }
            }
            val errorCode = ErrorMapper.fromWsResponse(networkManager.getRetrofitInstance(), response, response?.body())
            callback.invoke(errorCode)
        } catch (e: Exception) {
            Timber.w(e, "Cannot validate conditions for top up")
            // Only the code of the mapped error is kept, wrapped in a new TaskError.
            callback.invoke(TaskError(ErrorMapper.fromThrowable(e).code))
        }
    }

    suspend override fun loadUserInformations(callback: ResponseCallback<Unit>) {
        try {
            val response = networkManager.getAffiliatesApi().loadUserInformation()
            val data = response?.body()?.data
            // Unlike validateConditions, success here depends on the HTTP status rather than the
            // body's isSuccess flag.
            if (response != null && response.isSuccessful()) {
                sessionManager.setUserInformation(data)
                callback.onSuccess(Unit)
                return
            }
            // This call and the one in the catch block pass true to ErrorMapper, while
            // loadUserCustomization passes false.
            callback.onError(ErrorMapper.fromWsResponse(networkManager.getRetrofitInstance(), response, response?.body(), true))
        } catch (e: Exception) {
            callback.onError(ErrorMapper.fromThrowable(e, true))
        }
    }

    suspend override fun getMaxDailyExpenditure(accountNumber: Long): Int? =
        sessionManager.getMaxDailyExpenditure(accountNumber)

    suspend override fun getUserParams(accountNumber: Long): UserParams? =
        sessionManager.getConsumerAccount(accountNumber)?.let { it.toUserParams() }

    companion object {
        /**
         * A single Gson instance is shared by all repository instances for parsing token payloads.
         */
        private val parser = Gson()
    }
}
