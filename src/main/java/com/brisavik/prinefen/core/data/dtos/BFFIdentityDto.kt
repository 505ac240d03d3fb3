/*
 * Models an identity payload from a backend-for-frontend as nested data classes that Gson fills
 * from JSON. The @SerializedName annotations map wire codes to enum constants. Most properties are
 * nullable and default to null, so a missing key leaves them null. A few properties are required:
 * configuration, freezePeriod, passType, status, passId and consumerAccountId. Dates stay as
 * strings until parseBffDate in the companion turns them into epoch milliseconds.
 */
package com.brisavik.prinefen.core.data.dtos

import timber.log.Timber
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Root of the payload: the person's own fields plus optional customer, contact, consumer accounts
 * and identity sub-objects, each modelled by a nested class below.
 */
data class BFFIdentityDto(
    val id: String? = null,
    val ciamUid: String? = null,
    val registrationNumber: String? = null,
    val registrationNumberExternal: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val deliveryLocationCode: String? = null,
    val applyFrom: String? = null,
    val applyTo: String? = null,
    val addresses: List<AddressDto>? = null,
    val customer: IdentitiesCustomerDto? = null,
    val contact: IdentitiesContactDto? = null,
    val consumerAccounts: List<ConsumerAccountDto>? = null,
    val identity: IdentitiesIdentityDto? = null,
  ) {
    /**
     * Organisation-level data; customerAccounts and rootCustomerAccounts share one element type,
     * so both lists carry the same fields.
     */
    data class IdentitiesCustomerDto(
      val commonName: String? = null,
      val organizationName: String? = null,
      val siret: String? = null,
      val mainPostalAddress: AddressDto? = null,
      val managers: List<IdentitiesManagerDto>? = null,
      val customerAccounts: List<IdentitiesCustomerAccountDto>? = null,
      val rootCustomerAccounts: List<IdentitiesCustomerAccountDto>? = null,
    )

    data class IdentitiesManagerDto(
      val firstName: String? = null,
      val lastName: String? = null,
      val gender: String? = null,
      val email: String? = null,
      val phoneNumber: String? = null,
    )

    /**
     * configuration has no default and a non-null type, unlike the other fields here, so Kotlin
     * callers must always supply it.
     */
    data class IdentitiesCustomerAccountDto(
      val accountNumber: String? = null,
      val productLineType: String? = null,
      val configuration: IdentitiesConfigurationDto,
    )

    /**
     * Both flags are nullable, so a missing flag reads as null rather than false and callers must
     * choose how to treat it.
     */
    data class IdentitiesConfigurationDto(
      val isNewsEnabled: Boolean? = null,
      val isDonatationsEnabled: Boolean? = null,
    )

    data class IdentitiesContactDto(
      val emails: List<IdentitiesEmailDto>? = null,
      val phones: List<IdentitiesPhoneDto>? = null,
    )

    data class IdentitiesEmailDto(
      val address: String? = null,
      val type: String? = null,
    )

    data class IdentitiesPhoneDto(
      val number: String? = null,
      val type: String? = null,
    )

    data class AddressDto(
      val city: String? = null,
      val countryIsoCode: String? = null,
      val postalCode: String? = null,
      val streetLine1: String? = null,
      val streetLine2: String? = null,
      val streetLine3: String? = null,
      val type: String? = null,
      val country: String? = null
    )

    /**
     * productLineType reuses the enum nested in IdentitiesPassDto, and consumerAccountId is a
     * required non-null Long.
     */
    data class ConsumerAccountDto(
      val accountNumber: String? = null,
      val productLineType: IdentitiesPassDto.IdentitiesProductTypeDto? = null,
      val passes: List<IdentitiesPassDto>? = null,
      val notifications: List<BFFIdentityNotificationsDto>? = null,
      val offer: String? = null,
      val restrictionDays: List<String>? = null,
      val shareAmount: BFFIdentityShareAmountDto? = null,
      val endowmentSharing: IdentitiesEndowmentSharingDto? = null,
      val maxDailyExpenditure: String? = null,
      val deliveryType: IdentitiesDeliveryTypeDto? = null,
      val postponementDto: IdentitiesPostponementDto? = null,
      val status: String? = null,
      val consumerAccountId: Long,
      val hasReconciliationOffer: Boolean? = null
    )

    /**
     * Neither parameter has a default, so code that builds this directly must pass both, even if
     * only as null.
     */
    data class BFFIdentityNotificationsDto(val methodTypeCode: String?, val typeCode: String?)

    /**
     * Every parameter is nullable but none has a default, so constructing this in Kotlin means
     * passing all five explicitly.
     */
    data class BFFIdentityShareAmountDto(
      val value: Long?,
      val minValue: Long?,
      val applyFrom: String?,
      val origin: String?,
      val step: Long?
    )

    /**
     * freezePeriod is the only required parameter; the numeric limits are nullable Longs like
     * those in BFFIdentityShareAmountDto.
     */
    data class IdentitiesEndowmentSharingDto(
      val freezePeriod: IdentitiesFreezePeriodDto,
      val openingDate: String? = null,
      val enabled: Boolean? = null,
      val value: Long? = null,
      val minValue: Long? = null,
      val step: Long? = null
    )

    /**
     * The period bounds stay raw strings; parseBffDate can turn each into epoch milliseconds.
     */
    data class IdentitiesFreezePeriodDto(val beginDate: String? = null, val endDate: String? = null)

    data class IdentitiesDeliveryTypeDto(val pinType: String? = null, val cardType: String? = null)

    data class IdentitiesIdentityDto(
      val ciamUid: String? = null,
      val firstName: String? = null,
      val lastName: String? = null,
      val createdAt: String? = null,
      val services: List<IdentitiesServicesDto>? = null,
    )

    data class IdentitiesPostponementDto(val status: String? = null)

    data class IdentitiesServicesDto(
      val id: String? = null,
      val name: String? = null,
    )

    /**
     * passType, status and passId are required, and all other pass attributes are optional flags
     * or strings.
     */
    data class IdentitiesPassDto(
      val registrationNumber: String? = null,
      val ciamUid: String? = null,
      val firstName: String? = null,
      val lastName: String? = null,
      val hasEndowmentSharing: Boolean? = null,
      val supplierPassNumber: String? = null,
      val passType: IdentitiesPassTypeDto,
      val lastActivationDate: String? = null,
      val expiryDate: String? = null,
      val status: IdentitiesPassStatusDto,
      val passId: String,
      val isVisibleByConsumer: Boolean? = null,
      val designTag: String? = null,
      val cardNumber: String? = null,
      val supplier: IdentitiesPassSupplier? = null,
      val parentSupplierCardNumber: String? = null,
      val canUnlink: Boolean? = null,
      val pan: String? = null,
      val isDual: Boolean? = null,
      val hasPin: Boolean? = null,
      val paymentNetwork: String? = null,
      val isVirtual: Boolean? = null,
      val brisavikPayEligibility: Boolean? = null,
      val applePayEligibility: Boolean? = null,
      val androidPayEligibility: Boolean? = null,
      val isDigitalPass: Boolean? = null,
      val isDigitalPassPrinted: Boolean? = null,
      val pinRequestMode: List<String>? = null,
      val creationDate: String?=null,
      val passAvailableToday: Boolean? = null,
      val isHybrid: Boolean? = null,
      val isContactlessEligible: Boolean? = null,
      val isEndowmentSharingActive: Boolean? = null,
      val brisavikTopUpEligibility: Boolean? = null,
      val brisavikPayPayable: Boolean? = null,
    ) {
      // These constants carry no @SerializedName, so the JSON string must match the constant name
      // exactly.
      enum class IdentitiesPassSupplier { FIS, PROSODIE, PROSODIE_CARTA }

      // Lowercase wire values are mapped to constants, so "restaurant" deserializes to
      // RESTAURANT_CARD.
      enum class IdentitiesProductTypeDto {
        @SerializedName("restaurant")
        RESTAURANT_CARD,

        @SerializedName("gift")
        GIFT_CARD,
      }

      // The wire names omit the underscore, so "FOURPART" becomes FOUR_PART.
      enum class IdentitiesPassTypeDto {
        @SerializedName("THREEPART")
        THREE_PART,

        @SerializedName("FOURPART")
        FOUR_PART,

        @SerializedName("UNKNOWN_SUPPORT")
        UNKNOWN_SUPPORT,
      }

      // Short status codes are mapped to readable constants, so "CD-LCK" becomes LOCKED and "CUR"
      // becomes ACTIVE.
      enum class IdentitiesPassStatusDto {
        @SerializedName("DIS")
        INACTIVE,

        @SerializedName("CUR")
        ACTIVE,

        @SerializedName("CD-EXP")
        EXPIRED,

        @SerializedName("CD-LCK")
        LOCKED,
        @SerializedName("CD-P")
        LOGICALLY_PRODUCED,
        @SerializedName("UNK")
        UNKNOWN,
      }
    }

    companion object {
      /**
       * Returns epoch milliseconds, or 0 both for null input and for text that fails to parse, so
       * callers cannot tell a missing date from a bad one.
       */
      fun parseBffDate(s: String?): Long {
        return s?.let {
          try {
            // ISO_ZONED_DATE_TIME needs an offset or zone, so a plain local date-time string
            // without one throws and ends up as 0.
            ZonedDateTime.parse(s, DateTimeFormatter.ISO_ZONED_DATE_TIME)
              .toInstant().toEpochMilli()
          } catch (e: DateTimeParseException) {
            // Inside the companion, this is the companion object, so the log names the companion's
            // class along with the bad input.
            Timber.e("Cannot parse date ($s) using ${this::class}'s date parser")
            0
          }
        } ?: 0
      }
    }
  }
