/*
 * Collects a card problem report and flattens it into string form fields. The constructor copies
 * the contact details and the Demand, and serializes the CardProblemObject once into mObject.
 * needSmsReception is derived from mObject at construction. Callers may set isAffiliateRequest
 * before calling toMap, which then chooses between affiliate payment fields and lost or stolen
 * card fields.
 */
package com.brisavik.prinefen.models.network

import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.Demand
import com.google.gson.annotations.SerializedName

/**
 * [CardProblemBody] contains the request parameters of a card problem report
 */
class CardProblemBody(lastName: String?,
                      firstName: String?,
                      phoneNumber: String?,
                      email: String?,
                      problemObject: CardProblemObject?,
                      comment: String?,
                      demand: Demand) {
    @SerializedName("last_name")
    val lastName = lastName

    @SerializedName("first_name")
    val firstName = firstName

    @SerializedName("phone_number")
    val phoneNumber = phoneNumber

    @SerializedName("email")
    val email = email

    @SerializedName("comment")
    val comment = comment

    @SerializedName("demand")
    val demand = demand

    /**
     * This is null when no problem object is given, and toMap then sends an empty string.
     */
    @SerializedName("object")
    val mObject: String? = problemObject?.serialized()

    /**
     * Must be set before toMap is called to take effect; needSmsReception does not depend on it.
     */
    var isAffiliateRequest: Boolean = false

    /**
     * Computed once at construction, and true only when mObject matches one of the three PIN code
     * problems listed.
     */
    val needSmsReception: Boolean = mObject == CardProblemObject.CODE1_NOT_RECEPTION_PIN_CODE.serialized() ||
            mObject == CardProblemObject.CODE2_FORGOTTEN_PIN_CODE.serialized() ||
            mObject == CardProblemObject.CODE3_UNREADABLE_PIN_CODE.serialized()

    /**
     * Required keys get an empty string instead of null, while street2, street3 and the
     * registration number are added only when non-null. Email and comment are not written to this
     * map.
     */
    fun toMap(cardNumber: String?, registrationNumber: String?): Map<String, String> {
        val builder: MutableMap<String, String> = mutableMapOf()
        builder["object"] = mObject ?: ""
        builder["first_name"] = firstName ?: ""
        builder["last_name"] = lastName ?: ""
        builder["phone_number"] = phoneNumber ?: ""
        builder["CardNumber"] = cardNumber ?: ""
        builder["demand[street1]"] = demand.mAddress ?: ""
        builder["demand[city]"] = demand.mCity ?: ""
        builder["demand[zip]"] = demand.mZip ?: ""
        builder["demand[country]"] = demand.mCountry ?: ""
        if (isAffiliateRequest) {
            builder["demand[is_instantiated]"] = (demand.mIsTransactionInstantiated ?: false).toString()
            builder["demand[is_debited]"] = (demand.mIsCardDebited ?: false).toString()
            builder["demand[datetime_payment]"] = demand.mPaymentDate ?: ""
            builder["demand[affiliate_code]"] = demand.mAffiliateCode ?: ""
            // Any payment type other than exactly Standard, including null, yields is_contactless
            // true.
            builder["demand[is_contactless]"] = (demand.mPaymentType != "Standard").toString()
            builder["demand[cash_register_type]"] = demand.mCashRegisterType ?: ""
        } else {
            // Non-affiliate requests are always sent as a lost or stolen card without an address
            // change.
            builder["demand[lost_stolen_card]"] = "true"
            builder["demand[change_address]"] = "false"
        }
        demand.mStreet2?.let { builder["demand[street2]"] = it }
        demand.mStreet3?.let { builder["demand[street3]"] = it }
        registrationNumber?.let { builder["demand[registration_number]"] = it }
        // The key appears only when the value is true; it is never sent as false.
        if (needSmsReception) {
            builder["reception_pin_code_sms"] = "true"
        }
        return builder
    }
}
