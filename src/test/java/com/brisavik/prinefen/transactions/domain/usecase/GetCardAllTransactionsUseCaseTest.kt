@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.transactions.domain.usecase

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.CardRepository
import standin.StandInSession

/**
 * The transaction list of the current card, taken from the app scope as the screens get it and
 * run against the backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GetCardAllTransactionsUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun theTransactionsOfTheCurrentCardStayWithinTheDates() {
        session.signInThroughTheStandIn()
        val useCase = session.scope.getInstance(GetCardAllTransactionsUseCase::class.java)
        // The current card must be set before the use case reads it.
        session.call { session.scope.getInstance(CardRepository::class.java).setCurrentCardId("pass-1") }
        val zone = ZoneId.systemDefault()
        // LocalDate months start at 1, unlike Calendar: 2 September to 1 October 2026 in the
        // device's zone.
        val from = LocalDate.of(2026, 9, 2).atStartOfDay(zone).toInstant().toEpochMilli()
        // The end is 23:59, so the last minute of 1 October falls outside the range.
        val to = LocalDate.of(2026, 10, 1).atTime(23, 59).atZone(zone).toInstant().toEpochMilli()

        val transactions = session.call { useCase.getAllTransactions(from, to) }

        assertEquals(listOf(180.0, 14.2, 11.5), transactions.map { it.amount })
    }
}
