/*
 * Builds a domain PopinPeriod from the DTO. If parseDate returns null for either date, !! throws a
 * NullPointerException.
 */
package app.popin

import app.level.PopinPeriod

fun PopinPeriodDto.toDomain(): PopinPeriod {
    val startDate = this.parseDate(this.startDate)!!
    val endDate = this.parseDate(this.endDate)!!
    return PopinPeriod(
        startDate= startDate,
        endDate = endDate,
    )
}
