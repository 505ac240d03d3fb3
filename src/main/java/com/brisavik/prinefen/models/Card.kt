/*
 * Models a payment card as a mutable record, filled either field by field after the no-arg
 * constructor or all at once by the full constructor. Derived properties answer status questions
 * from the stored values. The product and support codes come from one combined value, and the
 * serialized getters turn type and codes into strings. compareInternalId matches a card by its
 * current internal id or by a month-rounded form of it.
 */
package com.brisavik.prinefen.models

import java.util.Calendar

open class Card {

    /**
     * Reading this before it is assigned throws, and compareInternalId reads it.
     */
    lateinit var internalId: String

    lateinit var passId: String

    private var supplierCardNumber: String? = null

    var cardNumber: String? = null
    var supplier: CardsSupplier? = null

    var registrationNumber: String? = null
    var hasPin = false
    var shortPan: String? = null

    private var mPinDeliveryType: String? = null
    var cardActivationDate: Long = 0

    var cardExpirationDate: Long = 0

    var companyName: String? = null

    var companyId: String? = null

    var isDual = false

    var isHybrid = false

    var isBrisavikPayAccessEnabled = false

    var isBrisavikTopUpEligible = false

    var canPayWithBrisavikPay = false

    var consumerNumber: String? = null
    var eligibilityContactLess:Boolean? = null
    var isVirtual = false

    /**
     * The no-arg constructor keeps RESTAURANT_CARD, but the full constructor's null default
     * replaces it, which leaves productCode and supportCode null.
     */
    private var productAndSupportCode: CardProductAndSupportCode? = CardProductAndSupportCode.RESTAURANT_CARD
    private var postponementStatus: PostponementStatus? = null
    var cardStatus: CardStatus? = null

    /**
     * Activation comes from the timestamp alone, so the default 0 or any negative value counts as
     * not activated.
     */
    val isActive: Boolean
        get() = cardActivationDate > 0

    val isUsable: Boolean
        get() = cardStatus == CardStatus.ACTIVE || cardStatus == CardStatus.LOGICALLY_PRODUCED
    var cardType: CardType? = null

    var consumerAccountId: Long? = null

    constructor()

    constructor(
        passId: String,
        internalId: String,
        supplierCardNumber: String? = null,
        cardNumber: String? = null,
        supplier: CardsSupplier? = null,
        registrationNumber: String? = null,
        hasPin: Boolean,
        shortPan: String? = null,
        mPinDeliveryType: String? = null,
        cardActivationDate: Long,
        cardExpirationDate: Long,
        companyName: String? = null,
        companyId: String? = null,
        isDual: Boolean = false,
        isHybrid: Boolean,
        isBrisavikPayAccessEnabled: Boolean,
        isBrisavikTopUpEligible: Boolean,
        canPayWithBrisavikPay: Boolean,
        consumerNumber: String? = null,
        eligibilityContactLess:Boolean? = null,
        isVirtual: Boolean,
        productAndSupportCode: CardProductAndSupportCode? = null,
        postponementStatus: PostponementStatus? = null,
        cardStatus: CardStatus? = null,
        cardType: CardType,
        consumerAccountId: Long?
    ) : this() {
        this.passId = passId
        this.internalId = internalId
        this.supplierCardNumber = supplierCardNumber
        this.cardNumber = cardNumber
        this.supplier = supplier
        this.registrationNumber = registrationNumber
        this.hasPin = hasPin
        this.shortPan = shortPan
        this.mPinDeliveryType = mPinDeliveryType
        this.cardActivationDate = cardActivationDate
        this.cardExpirationDate = cardExpirationDate
        this.companyName = companyName
        this.companyId = companyId
        this.isDual = isDual
        this.isHybrid = isHybrid
        this.isBrisavikPayAccessEnabled = isBrisavikPayAccessEnabled
        this.isBrisavikTopUpEligible = isBrisavikTopUpEligible
        this.canPayWithBrisavikPay = canPayWithBrisavikPay
        this.consumerNumber = consumerNumber
        this.eligibilityContactLess = eligibilityContactLess
        this.isVirtual = isVirtual
        this.productAndSupportCode = productAndSupportCode
        this.postponementStatus = postponementStatus
        this.cardStatus = cardStatus
        this.cardType = cardType
        this.consumerAccountId = consumerAccountId
    }

    //ID is move to Epoch time until first day of the month, followed by _, and file name
    private fun getFormerInternalId(id: String, fileName: String? = null): String {
        // An id with no underscore, or with a non-numeric prefix, yields null here and so a 0
        // prefix; for example, "abc" becomes "0_".
        val epocMilli = id.substringBefore("_", "").toLongOrNull()
        val epoc = if (epocMilli != null) {
            // Truncates the time to the first day of its month at 00:00:00.000 in the default time
            // zone. A prefix on the 15th at 10:30 becomes the millis of the 1st at midnight, so
            // all ids from one month share a prefix.
            Calendar.getInstance().apply {
                setTimeInMillis(epocMilli)
                set(Calendar.MILLISECOND, 0)
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }.timeInMillis
        } else 0
        // Keeps the part after the first underscore unless fileName is given.
        return epoc.toString() + "_" + (fileName ?: id.substringAfter("_", ""))
    }

    // Matches the current internal id or its former format
    fun compareInternalId(id: String?): Boolean {

        if (id == null) {
            return false
        }

        // The stored id is converted to the former format and compared with the argument, so an
        // argument already in month-rounded form matches; the argument itself is never converted.
        return if (internalId == id) {
            true
        }
        else if (id == getFormerInternalId(internalId)) {
            true
        }
        else false
    }

    /**
     * Keeps only the last two characters of shortPan. For "1234" this gives "**** **34" when
     * hideSeparator is true and "**** **** **** **34" otherwise; a null shortPan leaves only the
     * asterisks.
     */
    fun getObfuscatedShortPan(hideSeparator: Boolean): String =
        (if (hideSeparator) "**** **" else "**** **** **** **") + if (shortPan != null) shortPan!!.takeLast(
            2
        ) else ""

    val productCode: ProductCode?
        get() = productAndSupportCode?.productCode
    val supportCode: SupportCode?
        get() = productAndSupportCode?.supportCode
    val serializedCardType: String?
        get() = cardType?.serialized()
    val serializedProductCode: String?
        get() = productCode?.serialized()
    val serializedSupportCode: String?
        get() = supportCode?.serialized()
}
