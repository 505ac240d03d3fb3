package com.brisavik.prinefen.thisIsTheEnd.domain.usecases

import app.level.GalmeRen
import app.level.Level
import app.level.PopinPeriod
import app.time.CalendarFactory
import app.wallet.WalletSession
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GetPopinTypeToShowUseCaseTest {

    /**
     * A fake WalletSession. stored is the time a popin was last shown, 0 for never; expired and
     * events are fixed by the test.
     */
    private class Session(
        private val events: List<GalmeRen>?,
        private val expired: Boolean = false,
        var stored: Long = 0L,
    ) : WalletSession {
        override fun getTimeout(): Long = stored
        override fun setTimeout(value: Long) { stored = value }
        override fun isExpired(): Boolean = expired
        override fun getEvents(): List<GalmeRen>? = events
    }

    /**
     * Calendar months start at 0: day(2026, 5, 1) is 1 June 2026. clear() drops seconds and
     * milliseconds, so equal days give equal timeInMillis.
     */
    private fun day(year: Int, month: Int, date: Int): Calendar =
        Calendar.getInstance().apply { clear(); set(year, month, date, 12, 0) }

    private fun popin(level: Level, from: Calendar, to: Calendar) =
        GalmeRen("t", "l", "x", level, listOf(PopinPeriod(from, to)), "r", null, null)

    private fun useCase(session: WalletSession, today: Calendar) =
        GetPopinTypeToShowUseCase(session, object : CalendarFactory {
            // A fresh clone per call, so a change the use case makes to the calendar it gets never
            // moves today.
            override fun get(): Calendar = today.clone() as Calendar
        })

    @Test
    fun firstLevelShowsOncePerPeriodAndOnlyInsideIt() {
        val june = popin(Level.FIRST_LEVEL, day(2026, 5, 1), day(2026, 5, 30))
        val session = Session(listOf(june))
        assertEquals(june, useCase(session, day(2026, 5, 10)).getPopinToShow())
        // Showing stores today's time, here 10 June at noon.
        assertEquals(day(2026, 5, 10).timeInMillis, session.stored)
        // Shown already in this period: not again, and the stored time stays.
        assertNull(useCase(session, day(2026, 5, 20)).getPopinToShow())
        // Asked on 20 June, the popin is not shown and the stored time stays at 10 June.
        assertEquals(day(2026, 5, 10).timeInMillis, session.stored)
        // Outside every period nothing is shown.
        assertNull(useCase(Session(listOf(june)), day(2026, 6, 2)).getPopinToShow())
    }

    @Test
    fun thirdLevelShowsOncePerDayAndBlockAlways() {
        val third = popin(Level.THIRD_LEVEL, day(2026, 0, 1), day(2026, 11, 31))
        // The third level was already shown on 3 March: not again that day, but shown again on 4
        // March.
        val session = Session(listOf(third), stored = day(2026, 2, 3).timeInMillis)
        assertNull(useCase(session, day(2026, 2, 3)).getPopinToShow())
        assertEquals(third, useCase(session, day(2026, 2, 4)).getPopinToShow())
        val block = popin(Level.BLOCK, day(2026, 0, 1), day(2026, 11, 31))
        val blocked = Session(listOf(block), stored = day(2026, 2, 3).timeInMillis)
        // A BLOCK popin shows even though one was stored the same day.
        assertEquals(block, useCase(blocked, day(2026, 2, 3)).getPopinToShow())
    }

    @Test
    fun expiredWalletSeesOnlyMinarmLevels() {
        val year = day(2026, 0, 1) to day(2026, 11, 31)
        val first = popin(Level.FIRST_LEVEL, year.first, year.second)
        val minarm = popin(Level.MINARM_BLOCK, year.first, year.second)
        // With an expired wallet the minarm popin wins though it comes second; with a live one the
        // first-level popin wins though it comes second.
        assertEquals(minarm, useCase(Session(listOf(first, minarm), expired = true), day(2026, 4, 4)).getPopinToShow())
        assertEquals(first, useCase(Session(listOf(minarm, first), expired = false), day(2026, 4, 4)).getPopinToShow())
    }
}
