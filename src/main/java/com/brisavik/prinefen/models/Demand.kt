/*
 * Holds the fields of a demand as nullable strings that Gson maps to and from the JSON keys named
 * in each @SerializedName. A caller builds it with one of four address constructors, which fill
 * only address fields, then fills the rest through the setter methods. Boolean flags are stored as
 * their text form, "true" or "false", so the JSON carries strings rather than JSON booleans. Any
 * field not set by a constructor or setter stays null.
 */
package com.brisavik.prinefen.models

import com.google.gson.annotations.SerializedName

/**
 * A demand with its payment, card and address details.
 *
 */
class Demand {
    /**
     * Gson reads and writes this field under the key given here rather than under the Kotlin name;
     * every field below follows the same rule.
     */
    @SerializedName("registration_number")
    var mRegistrationNumber: String? = null

    @SerializedName("payment_type")
    var mPaymentType: String? = null

    @SerializedName("datetime_payment")
    var mPaymentDate: String? = null

    @SerializedName("affiliate_code")
    var mAffiliateCode: String? = null

    /**
     * Flag fields like this one hold text rather than a Boolean; the matching setter writes "true"
     * or "false".
     */
    @SerializedName("is_instantiated")
    var mIsTransactionInstantiated: String? = null

    @SerializedName("attachement_file_path")
    var mAttachmentFilePath: String? = null

    @SerializedName("is_debited")
    var mIsCardDebited: String? = null

    @SerializedName("technical_or_fonctional_fail")
    var mIsTechnicalFail: String? = null

    @SerializedName("lost_stolen_card")
    var mIsLostOrStolenCard: String? = null

    @SerializedName("reception_pincode_sms")
    var mIsPinReceivedBySms: String? = null

    @SerializedName("change_phone_number")
    var mIsPhoneNumberChanged:String? = null

    @SerializedName("change_address")
    var mIsAddressChanged:String? = null

    @SerializedName("cash_register_type")
    var mCashRegisterType:String? = null

    /**
     * Single-line address, filled only by the three- and four-argument constructors; the six- and
     * seven-argument ones use the street lines instead.
     */
    @SerializedName("address")
    var mAddress: String? = null

    @SerializedName("zip")
    var mZip: String? = null

    @SerializedName("city")
    var mCity: String? = null

    @SerializedName("country")
    var mCountry: String? = null

    @SerializedName("street1")
    var mStreet1: String? = null

    @SerializedName("street2")
    var mStreet2: String? = null

    @SerializedName("street3")
    var mStreet3: String? = null

    /**
     * Fills only address, zip and city; country and every other field stay null.
     */
    constructor(address: String?, zip: String?, city: String?) {
        mAddress = address
        mZip = zip
        mCity = city
    }

    /**
     * Same as the three-argument form, plus the country.
     */
    constructor(address: String?, zip: String?, city: String?, country: String?) {
        mAddress = address
        mZip = zip
        mCity = city
        mCountry = country
    }

    /**
     * Splits the address into up to three street lines; mAddress stays null with this form.
     */
    constructor(street1: String?, street2: String?, street3: String?, zip: String?, city: String?, country: String?) {
        mStreet1 = street1
        mStreet2 = street2
        mStreet3 = street3
        mZip = zip
        mCity = city
        mCountry = country
    }

    /**
     * Delegates to the six-argument constructor first, so the street and place fields are set
     * before the address-changed flag is stored as "true" or "false".
     */
    constructor(street1: String?, street2: String?, street3: String?, zip: String?, city: String?, country: String?, isAddressChanged: Boolean) : this(street1, street2, street3, zip, city, country) {
        mIsAddressChanged = isAddressChanged.toString()
    }

    /**
     * Same conversion as the seven-argument constructor: the Boolean is kept as its string form.
     */
    fun setAddressChanged(isAddressChanged: Boolean) {
        mIsAddressChanged = isAddressChanged.toString()
    }

    fun setAffiliateCode(affiliateCode: String?) {
        mAffiliateCode = affiliateCode
    }

    fun setAttachmentFilePath(attachmentFilePath: String?) {
        mAttachmentFilePath = attachmentFilePath
    }

    fun setCardDebited(isCardDebited: Boolean) {
        mIsCardDebited = isCardDebited.toString()
    }

    /**
     * Stores the text returned by toString() on the given value, not the value itself.
     */
    fun setCashRegisterType(cashRegisterType: CashRegisterType) {
        mCashRegisterType = cashRegisterType.toString()
    }

    fun setLostOrStolenCard(isLostOrStolenCard: Boolean) {
        mIsLostOrStolenCard = isLostOrStolenCard.toString()
    }

    /**
     * The date string is stored as given; no format is checked here.
     */
    fun setPaymentDate(paymentDate: String?) {
        mPaymentDate = paymentDate
    }

    /**
     * Accepts any string; the companion constants are the values this class names for it.
     */
    fun setPaymentType(paymentType: String?) {
        mPaymentType = paymentType
    }

    fun setPhoneNumberChanged(phoneNumberChanged: Boolean) {
        mIsPhoneNumberChanged = phoneNumberChanged.toString()
    }

    fun setPinReceivedBySms(isPinReceivedBySms: Boolean) {
        mIsPinReceivedBySms = isPinReceivedBySms.toString()
    }

    fun setRegistrationNumber(registrationNumber: String?) {
        mRegistrationNumber = registrationNumber
    }

    fun setTechnicalFail(isTechnicalFail: Boolean) {
        mIsTechnicalFail = isTechnicalFail.toString()
    }

    fun setTransactionInstantiated(isTransactionInstantiated: Boolean) {
        mIsTransactionInstantiated = isTransactionInstantiated.toString()
    }

    /**
     * Text values for mPaymentType; their exact spelling and case, such as "ContactLess", is what
     * the JSON carries when one is passed to setPaymentType.
     */
    companion object {
        const val PAYMENT_TYPE_CONTACT = "Contact"
        const val PAYMENT_TYPE_CONTACTLESS = "ContactLess"
        const val PAYMENT_TYPE_MOBILE = "Mobile"
    }
}
