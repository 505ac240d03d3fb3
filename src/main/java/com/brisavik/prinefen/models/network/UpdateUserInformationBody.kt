/*
 * Builds the JSON body for a user-information update, where each property is mapped to its wire
 * key by Gson's SerializedName, so Kotlin names differ from the keys. The first constructor fills
 * only the phone and card numbers that are non-empty. The second copies email and phone when
 * asked, copies any agreements, and always sets the domain perimeter. The setters then adjust
 * agreements, login credentials and notification settings, with agreements and notifications kept
 * in maps keyed by code.
 */
package com.brisavik.prinefen.models.network

import com.brisavik.prinefen.models.Agreement
import com.brisavik.prinefen.models.NotificationConfiguration
import com.brisavik.prinefen.models.ProductCode
import com.brisavik.prinefen.models.SupportCode
import com.brisavik.prinefen.models.UserAgreement
import com.brisavik.prinefen.models.UserInformation
import com.google.gson.annotations.SerializedName

class UpdateUserInformationBody {

    @SerializedName("registration_number")
    var registrationNumber: String? = null

    @SerializedName("supplier_card_number")
    var supplierCardNumber: String? = null

    @SerializedName("old_phone_number")
    var oldPhoneNumber: String? = null

    @SerializedName("phone_number")
    var phoneNumber: String? = null

    @SerializedName("email")
    private var mLoginEmail: String? = null

    @SerializedName("password")
    private var mPassword: String? = null

    /**
     * Holds the login email that setLogin replaced, sent under the removeLoginEmails key.
     */
    @SerializedName("removeLoginEmails")
    private var mPreviousLoginEmail: String? = null

    @SerializedName("domain_perimeter")
    private var mDomainPerimeter: DomainPerimeter? = null

    @SerializedName("notification_method")
    private var mNotificationsConfigurations: Map<String, NotificationConfiguration>? = null

    @SerializedName("agreements")
    private var mUserAgreements: MutableMap<String, UserAgreement>? = null

    /**
     * A null or empty argument leaves its field null instead of storing an empty string.
     */
    constructor(oldPhoneNumber: String?, phoneNumber: String?, supplierCardNumber: String?) {
        if (!oldPhoneNumber.isNullOrEmpty()) {
            this.oldPhoneNumber = oldPhoneNumber
        }
        if (!phoneNumber.isNullOrEmpty()) {
            this.phoneNumber = phoneNumber
        }
        if (!supplierCardNumber.isNullOrEmpty()) {
            this.supplierCardNumber = supplierCardNumber
        }
    }

    constructor(
        userInformation: UserInformation,
        productCode: ProductCode,
        supportCode: SupportCode,
        updateEmail: Boolean,
        updatePhone: Boolean
    ) {
        if (updateEmail) {
            mLoginEmail = userInformation.emailAddress
        }
        if (updatePhone) {
            phoneNumber = userInformation.phoneNumber
        }
        // A null or empty list leaves mUserAgreements null. Otherwise entries are keyed by code,
        // so a later agreement with the same code replaces an earlier one.
        userInformation.agreements?.takeIf { it.isNotEmpty() }?.let { value ->
            mUserAgreements = mUserAgreements?.toMutableMap() ?: mutableMapOf()
            value.forEach {
                mUserAgreements?.put(it.code, it)
            }
        }
        mDomainPerimeter = DomainPerimeter(productCode, supportCode)
    }

    /**
     * Does nothing while mUserAgreements is null, for example after the first constructor. A known
     * code has its isActive flipped in place. An unknown code adds a new UserAgreement, and a null
     * code makes the !! throw.
     */
    fun setAgreementStatus(agreement: Agreement, isActivated: Boolean) {
        //TODO: It is possible to have the same agreement twice in the map?
        mUserAgreements?.also {
            if (it.containsKey(agreement.code)) {
                it.get(agreement.code)?.isActive = isActivated
            } else {
                it.put(agreement.code!!, UserAgreement(agreement, isActivated))
            }
        }
    }

    /**
     * Order matters: the email held before this call becomes the previous one. After two calls,
     * the previous email is the one set by the first call.
     */
    fun setLogin(loginEmail: String?, password: String?) {
        mPreviousLoginEmail = mLoginEmail
        mLoginEmail = loginEmail
        mPassword = password
    }

    /**
     * Merges into any existing map by code, so repeated calls accumulate and a later configuration
     * with the same code wins. A null list changes nothing.
     */
    fun setNotificationsConfigurations(notificationConfigurations: List<NotificationConfiguration>?) {
        notificationConfigurations?.let { value ->
            val configurations =
                mNotificationsConfigurations?.toMutableMap() ?: mutableMapOf()
            value.onEach {
                configurations.put(it.code, it)
            }
            mNotificationsConfigurations = configurations
        }
    }
}
