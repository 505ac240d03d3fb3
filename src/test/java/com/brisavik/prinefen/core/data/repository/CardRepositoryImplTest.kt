@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.data.repository

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import callbacks.ResponseCallback
import com.brisavik.prinefen.models.common.TaskError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.CardRefreshSource
import repositories.CardRepository
import standin.StandInSession

/**
 * The card repository from the app scope: a card's balance loaded from the backend's stand-in,
 * stored, and read back.
 */
@RunWith(RobolectricTestRunner::class)
class CardRepositoryImplTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun theLoadedBalanceIsReadBackFromTheStoredCard() {
        session.signInThroughTheStandIn()
        val cards = session.scope.getInstance(CardRepository::class.java)
        val refreshErrors = mutableListOf<TaskError?>()
        // Identities must be loaded before getCard can find pass-1; a list holding one null means
        // the callback fired once, with no error.
        session.call { session.scope.getInstance(CardRefreshSource::class.java).loadIdentities { refreshErrors.add(it) } }
        assertEquals(listOf<TaskError?>(null), refreshErrors)
        val card = session.call { cards.getCard("pass-1") }!!

        val errors = mutableListOf<TaskError?>()
        session.call {
            cards.loadCardBalance(card.passId, object : ResponseCallback<Unit> {
                override fun onSuccess(result: Unit?) {}
                override fun onError(error: TaskError?) { errors.add(error) }
            })
        }

        // onSuccess records nothing, so an empty list means no error was reported.
        assertEquals(emptyList<TaskError?>(), errors)
        // Read back from the stored card, so this checks what was saved, not the response itself.
        assertEquals(322.0, session.call { cards.getCardBalance(card) }!!.overallBalance!!, 0.001)
    }
}
