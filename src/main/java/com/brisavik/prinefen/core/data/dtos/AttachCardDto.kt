package com.brisavik.prinefen.core.data.dtos

import bv.a_2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import m9.c_2

data class AttachCardDto(
    val androidPayEligibility: Boolean,
    val applePayEligibility: Boolean,
    val registrationNumber: String,
    val canUnlink: Boolean,
    val cardNumber: String,
    val expiryDate: String,
    val hasEndowmentSharing: Boolean,
    val hasPin: Boolean,
    val isDigitalPass: Boolean,
    val isDigitalPassPrinted: Boolean,
    val isDual: Boolean,
    val isVirtual: Boolean,
    val isVisibleByConsumer: Boolean,
    val passId: String,
    val passType: AttachCardType,
    val paymentNetwork: String,
    @field:c_2(value = "shortpan", alternate = ["shortPan"])
    val shortPan: String,
    val brisavikPayEligibility: Boolean,
    val status: AttachCardStatus,
    val supplier: AttachCardSupplier? = null,
    val supplierPassNumber: String
) {
    /**
     * Each constant maps from the short status code in the annotation, so renaming a constant does
     * not change the wire value.
     */
    enum class AttachCardStatus {
        //Inactive
        @c_2("DIS")
        INACTIVE,

        //Active
        @c_2("CUR")
        ACTIVE,

        //expired
        @c_2("CD-EXP")
        EXPIRED,

        //Locked
        @c_2("CD-LCK")
        LOCKED,

        //Logically Produced
        @c_2("CD-P")
        LOGICALLY_PRODUCED
    }

    enum class AttachCardType {
        @c_2("THREEPART")
        THREE_PART,

        @c_2("FOURPART")
        FOUR_PART,

        @c_2("UNKNOWN_SUPPORT")
        UNKNOWN_SUPPORT
    }

    enum class AttachCardSupplier {
        FIS, PROSODIE, PROSODIE_CARTA
    }

    companion object {
        private const val DATE_FORMAT = "MM/dd/yyyy HH:mm:ss"
        /**
         * Returns epoch milliseconds, or 0 when the text cannot be parsed, so callers must treat 0
         * as "no date" rather than the epoch.
         */
        fun parseBffDate(date: String): Long {
            return try {
                // The pattern has no zone, so the result depends on the device's default time
                // zone; Locale.getDefault() only affects parsing of these numeric fields. Example:
                // "03/15/2024 14:30:00" parses to that local time's epoch millis.
                val dateObj = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date)
                dateObj?.time ?: 0
            } catch (ex: ParseException) {
                // Only ParseException is caught and logged; the input itself goes into the log
                // message.
                a_2.a.a("Cannot parse date ($date) using ${AttachCardDto.Companion::class}'s date parser")
                0
            }
        }
    }
}
