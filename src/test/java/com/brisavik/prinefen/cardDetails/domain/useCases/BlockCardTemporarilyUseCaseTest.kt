@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.cardDetails.domain.useCases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import com.brisavik.prinefen.models.CardStatus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.CardRefreshSource
import repositories.CardRepository
import standin.StandInSession

/**
 * The card block switch of the card details, taken from the app scope as the screen gets it and
 * run against the backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BlockCardTemporarilyUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun aBlockedCardStaysBlockedUntilUnblockedInTheCriticalScope() {
        session.signInThroughTheStandIn()
        val useCase = session.scope.getInstance(BlockCardTemporarilyUseCase::class.java)
        val cards = session.scope.getInstance(CardRepository::class.java)
        val refresh = session.scope.getInstance(CardRefreshSource::class.java)
        // The cards are loaded, so pass-1 is in the repository.
        session.call { refresh.loadIdentities { } }

        // On an active card, the first switch blocks it.
        assertTrue(session.call { switch(useCase, cards) })
        // Reloaded, so the repository shows the backend's new status.
        session.call { refresh.loadIdentities { } }
        assertEquals(CardStatus.INACTIVE, session.call { cards.getCard("pass-1") }!!.cardStatus)
        // Without a critical sign-in, unblocking is refused and the status does not change.
        assertFalse(session.call { switch(useCase, cards) })
        assertEquals(CardStatus.INACTIVE, session.call { cards.getCard("pass-1") }!!.cardStatus)

        // A new sign-in with critical = true opens the critical scope.
        session.signInThroughTheStandIn(critical = true)
        assertTrue(session.call { switch(useCase, cards) })
        assertEquals(CardStatus.ACTIVE, session.call { cards.getCard("pass-1") }!!.cardStatus)
    }

    /**
     * The callback may arrive later, so the result is awaited. coroutineScope also waits for any
     * work the use case starts in it.
     */
    private suspend fun switch(useCase: BlockCardTemporarilyUseCase, cards: CardRepository): Boolean = coroutineScope {
        val result = CompletableDeferred<Boolean>()
        // The !! fails the test if pass-1 is no longer stored.
        useCase.execute(this, cards.getCard("pass-1")!!) { success, _ -> result.complete(success) }
        result.await()
    }
}
