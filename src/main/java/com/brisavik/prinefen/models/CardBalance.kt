package com.brisavik.prinefen.models

import app.util.DateUtils
import java.util.Calendar

/**
 * Balance of a card, split into dailyBalance, overallBalance and per-expiry credits; every field
 * may be null when not supplied.
 */
class CardBalance(
        var dailyBalance: Double? = null,
        var overallBalance: Double? = null,
        var credits: List<Credit>? = null,
        private var mDiff: Long = 0) {

    /**
     * Whether or not the carry over period is open at the moment.
     * Currently 01 march is the opening date and 15 march is the closing date.
     *
     * @return True if the period is currently open, False otherwise
     */
    private val isOpenPeriod: Boolean
        get() {

            val openCalendar: Calendar = Calendar.getInstance()

            // Setting YEAR to its own value keeps the current year; the time of day is left at
            // now, so 1 March at this hour is the start.
            val openDate = openCalendar.run {
                set(Calendar.YEAR, get(Calendar.YEAR))
                set(Calendar.MONTH, Calendar.MARCH)
                set(Calendar.DAY_OF_MONTH, 1)
                time
            }

            // Reuses the same calendar, so only the day changes from the open date; closeDate is
            // 15 March of the current year.
            val closeDate = openCalendar.run {
                set(Calendar.YEAR, get(Calendar.YEAR))
                set(Calendar.MONTH, Calendar.MARCH)
                set(Calendar.DAY_OF_MONTH, 15)
                time
            }

            // Both bounds are strict: the period is open after 1 March at this time of day and
            // before 15 March at the same time.
            return (Calendar.getInstance().time.after(openDate)
                    && Calendar.getInstance().time.before(closeDate))
        }

    /**
     * Get the credit to be carried over: the last credit whose expiration date
     * is in the previous year.
     */
    fun getCarryOverCredit(): Credit? {

        // Returns null when credits is null or no credit expires in the previous year; with
        // several matches the last one in list order wins.
        return credits?.let { creditList ->

            val date = DateUtils.formatCalendar(Calendar.getInstance(), "yyyy").toString()

            // Get the index of the credit to renew
            var index = -1

            creditList.forEach { credit ->

                val expirationDateYear = credit.expirationDate?.let {
                    DateUtils.formatMillis(it, "yyyy")
                }

                // Compares four-digit year strings, e.g. in 2024 only credits expiring in "2023"
                // match.
                if (expirationDateYear == (date.toInt() - 1).toString()) {
                    // indexOf returns the first equal element, which for this class is the same
                    // instance since equals is not overridden.
                    index = creditList.indexOf(credit)
                }
            }

            if (index > -1) creditList[index] else null
        }
    }

    val shouldShowVintageMessage: Boolean
        get() {
            val currentCalendar: Calendar = Calendar.getInstance()

            // Needs at least two credits, the open period, and credits expiring both this year and
            // next year; null credits gives false.
            return credits?.let { credits ->
                // True, only if we have more than one credit
                (credits.size > 1)
                        && (isOpenPeriod // displays the vintage message after 1st of march and before 15th of march only.
                        // True, only if there are credits with years equal to current year and current year + 1
                        && credits.any { it.expirationCalendar?.get(Calendar.YEAR) == currentCalendar[Calendar.YEAR] }
                        && credits.any { it.expirationCalendar?.get(Calendar.YEAR) == currentCalendar[Calendar.YEAR] + 1 })
            } ?: false
        }
}
