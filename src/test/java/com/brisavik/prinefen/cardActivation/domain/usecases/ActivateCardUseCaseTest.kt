@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.cardActivation.domain.usecases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import com.brisavik.prinefen.cardActivation.presentation.viewModel.CardActivationViewModel
import com.brisavik.prinefen.models.CardStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.CardRefreshSource
import repositories.CardRepository
import standin.StandInSession
import standin.waitFor

/**
 * The activation of a card received by post, taken from the app scope as the activation screen
 * gets it and run against the backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ActivateCardUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun aCardIsActivatedOnlyWithItsOwnShortPan() {
        session.signInThroughTheStandIn()
        val cards = session.scope.getInstance(CardRepository::class.java)
        val useCase = session.scope.getInstance(ActivateCardUseCase::class.java)
        session.call { session.scope.getInstance(CardRefreshSource::class.java).loadIdentities { } }

        val refused = session.call { activate(useCase, "1111") }
        val activated = session.call { activate(useCase, "6666") }

        assertFalse(refused.first)
        assertTrue(activated.first)
        assertEquals(CardStatus.ACTIVE, session.call { cards.getCard("pass-3") }!!.cardStatus)
    }

    @Test
    fun aScreenWhoseCardIsNotFoundActivatesNoCard() {
        session.signInThroughTheStandIn()
        val cards = session.scope.getInstance(CardRepository::class.java)
        session.call { session.scope.getInstance(CardRefreshSource::class.java).loadIdentities { } }
        // One view model for the app: an earlier screen loaded pass-3, this one's card is unknown.
        val screen = session.scope.getInstance(CardActivationViewModel::class.java)
        var result: Boolean? = null

        screen.loadCardData("pass-3")
        waitFor { screen.card.value }
        screen.loadCardData("pass-0")
        waitFor { Unit.takeIf { screen.card.value == null } }
        screen.activateCard("6666") { success, _ -> result = success }

        assertFalse(waitFor { result })
        assertNotEquals(CardStatus.ACTIVE, session.call { cards.getCard("pass-3") }!!.cardStatus)
    }

    private suspend fun activate(useCase: ActivateCardUseCase, shortPan: String): Pair<Boolean, Any?> {
        var result: Pair<Boolean, Any?>? = null
        useCase.activateCard("pass-3", shortPan, "RN-1001") { success, error -> result = success to error }
        return result!!
    }
}
