/*
 * Gson response model holding a card's status and activation date string, with a helper that turns
 * dd/MM/yyyy strings into epoch milliseconds.
 */
package com.brisavik.prinefen.models.network

import timber.log.Timber
import com.brisavik.prinefen.models.CardStatus
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.annotations.SerializedName

class CardStatusResponse {

    @SerializedName("status")
    var status : CardStatus? = null
        private set

    @SerializedName("activation_date")
    var activationDate: String? = null
        private set

    companion object {
        private const val DATE_FORMAT: String = "dd/MM/yyyy"

        /**
         * Returns 0 for null or unparsable input, logging the failure. A new formatter is built on
         * each call because SimpleDateFormat is not thread safe. Parsing is lenient by default, so
         * an out-of-range day or month rolls over rather than failing.
         */
        fun parseDate(date: String?): Long {
            var dateMs: Long = 0

            try {
                val sdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
                if (date != null) {
                    dateMs = sdf.parse(date)?.time ?: 0
                }
            } catch (e: Exception) {
                Timber.d("Cannot parse date ($date) using ${Companion::class}'s date parser")
            }

            return dateMs
        }
    }
}
