/*
 * Pairs a balance with an expiration time in epoch milliseconds and orders credits by that time.
 */
package com.brisavik.prinefen.models

import java.util.Calendar

/**
 * A card credit with its expiration date and balance.
 *
 */
class Credit(
        var expirationDate: Long? = 0L,
        val balance: Double? = null) : Comparable<Credit> {

    val expirationCalendar: Calendar?
        get() = expirationDate?.let { expirationDate ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = expirationDate
            calendar
        }


    /**
     * Returns 0 when either date is null, so such a credit ties with every other credit.
     */
    override fun compareTo(other: Credit): Int = other.expirationDate?.let {
        this.expirationDate?.compareTo(it)
    } ?: 0
}
