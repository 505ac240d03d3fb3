@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.cardDetails.domain.useCases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.CardRefreshSource
import repositories.CardRepository
import standin.StandInSession

/**
 * Unlinking a card from the card details: after the identity refresh that follows, the card is
 * gone from the stored cards.
 */
@RunWith(RobolectricTestRunner::class)
class UnlinkCardUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun anUnlinkedCardLeavesTheStoredCards() {
        session.signInThroughTheStandIn()
        val cards = session.scope.getInstance(CardRepository::class.java)
        val useCase = session.scope.getInstance(UnlinkCardUseCase::class.java)
        // The cards are loaded, so pass-2 is there to unlink.
        session.call { session.scope.getInstance(CardRefreshSource::class.java).loadIdentities { } }

        var unlinked = false
        session.call { useCase.unlink(cards.getCard("pass-2")!!) { success, _ -> unlinked = success } }

        assertTrue(unlinked)
        // Only pass-2 is gone; the list is sorted, so the backend's order does not matter.
        assertEquals(listOf("pass-1", "pass-3"), session.call { cards.getCards() }!!.map { it.passId }.sorted())
    }
}
