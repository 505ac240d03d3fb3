/*
 * Picks at most one wallet event popin to show today and records the showing. Events are narrowed
 * by expiry state and by a period that contains today, and the first one left in repository order
 * wins. Its level then decides whether the stored last-shown time holds it back. Showing writes
 * today's time back to the repository, so a repeat call can return null.
 */
package com.brisavik.prinefen.thisIsTheEnd.domain.usecases

import app.level.GalmeRen
import app.level.Level
import app.wallet.WalletSession
import app.time.CalendarFactory
import java.util.Calendar

class GetPopinTypeToShowUseCase(
    private val repository: WalletSession,
    private val todayProvider: CalendarFactory
) {

    fun getPopinToShow(): GalmeRen? {
        val events = repository.getEvents() ?: return null

        val today = todayProvider.get()
        val isWalletExpired = repository.isExpired

        val timestamp = repository.getTimeout()
        // A stored value of 0 means no popin has been recorded yet, and every level below treats
        // that case as free to show.
        val calendarFromTimeout = if (timestamp == 0L) {
            null
        } else Calendar.getInstance().apply { timeInMillis = timestamp }

        // Filter model to show based on the wallet state
        // Only show minarm if is expired, everything but minarm otherwise
        val minarmLevels = listOf(Level.MINARM, Level.MINARM_BLOCK)

        val listEventModel = events
            .filter { if (isWalletExpired) minarmLevels.contains(it.level) else !minarmLevels.contains(it.level) }
            .mapNotNull { eventModel ->
                eventModel.periods.firstOrNull { period ->
                    today <= period.endDate && today >= period.startDate
                }?.let {
                    eventModel to it
                }
            }

        val levelToShow = listEventModel.firstOrNull()

        return levelToShow?.let { (eventModel, period) ->

            val isPopinTimeout = isPopinTimeout(calendarFromTimeout, period.startDate, period.endDate)

            // For a period from day 10 to day 20, a first or second level popin last shown on day
            // 5 shows now, but once shown on day 12 it stays hidden for the rest of that period.
            // Third level and MINARM popins show at most once per calendar day.
            val showPopin = when (eventModel.level) {
                Level.FIRST_LEVEL, Level.SECOND_LEVEL -> isPopinTimeout
                Level.THIRD_LEVEL -> calendarFromTimeout?.let { !isSameDay(it, today) } ?: true
                Level.BLOCK -> true
                Level.MINARM -> calendarFromTimeout?.let { !isSameDay(it, today) } ?: true
                Level.MINARM_BLOCK -> true // Always show
            }

            if (showPopin) {
                repository.setTimeout(today.timeInMillis)
                eventModel
            } else null
        }
    }

    private fun isSameDay(calendar: Calendar, other: Calendar): Boolean =
        calendar.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            calendar.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

    private fun isPopinTimeout(calendarFromTimeout: Calendar?, startDate: Calendar, endDate: Calendar): Boolean =
        calendarFromTimeout?.let { it < startDate || it > endDate } ?: true

}
