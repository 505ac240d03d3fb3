/*
 * Represents a linked card as Gson reads it from JSON, mapping the wire codes for status and pass
 * type onto enum constants. The shortPan field accepts either key spelling. A companion helper
 * turns the month-first date strings used here into epoch milliseconds.
 */
package com.brisavik.prinefen.core.data.dtos

import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.annotations.SerializedName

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
    @field:SerializedName(value = "shortpan", alternate = ["shortPan"])
    val shortPan: String,
    val brisavikPayEligibility: Boolean,
    val status: AttachCardStatus,
    val supplier: AttachCardSupplier? = null,
    val supplierPassNumber: String
) {
    enum class AttachCardStatus {
        //Inactive
        @SerializedName("DIS")
        INACTIVE,

        //Active
        @SerializedName("CUR")
        ACTIVE,

        //expired
        @SerializedName("CD-EXP")
        EXPIRED,

        //Locked
        @SerializedName("CD-LCK")
        LOCKED,

        //Logically Produced
        @SerializedName("CD-P")
        LOGICALLY_PRODUCED
    }

    enum class AttachCardType {
        @SerializedName("THREEPART")
        THREE_PART,

        @SerializedName("FOURPART")
        FOUR_PART,

        @SerializedName("UNKNOWN_SUPPORT")
        UNKNOWN_SUPPORT
    }

    /**
     * Without SerializedName annotations, Gson matches these constants only by their exact names.
     */
    enum class AttachCardSupplier {
        FIS, PROSODIE, PROSODIE_CARTA
    }

    companion object {
        private const val DATE_FORMAT = "MM/dd/yyyy HH:mm:ss"
        /**
         * Reads month/day/year with 24-hour time in the device's default locale and time zone. It
         * returns 0 both on a parse failure and when parse yields null, so callers cannot tell a
         * bad date from the epoch.
         */
        fun parseBffDate(date: String): Long {
            return try {
                // A new formatter is built on each call because SimpleDateFormat is not
                // thread-safe. Parsing is lenient by default, so a month of 13 rolls over to
                // January of the next year.
                val dateObj = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date)
                dateObj?.time ?: 0
            } catch (ex: ParseException) {
                Timber.d("Cannot parse date ($date) using ${AttachCardDto.Companion::class}'s date parser")
                0
            }
        }
    }
}
