@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.domain.usecases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import callbacks.ResponseCallback
import com.brisavik.prinefen.models.common.TaskError
import org.junit.After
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
 * Which cards offer physical activation, with the cards and their payment settings loaded from
 * the backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class IsPhysicalCardActivableUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun aNewCardIsActivableAndAnActiveOneOnlyWithContactPaymentOff() {
        session.signInThroughTheStandIn()
        // Errors here are ignored; if loading fails, getCard below returns null and the !! fails
        // instead.
        session.call { session.scope.getInstance(CardRefreshSource::class.java).loadIdentities {} }
        val cards = session.scope.getInstance(CardRepository::class.java)
        val active = session.call { cards.getCard("pass-1") }!!
        session.call {
            // Payment settings are loaded only for the active card, since only its activability
            // depends on contact payment; pass-3, a new card, needs none.
            cards.loadCardPaymentInfos(active, object : ResponseCallback<Unit> {
                override fun onSuccess(result: Unit?) {}
                // Throwing surfaces a load failure inside the call instead of leaving the settings
                // silently unloaded.
                override fun onError(error: TaskError?) { throw AssertionError(error?.code.toString()) }
            })
        }
        val useCase = session.scope.getInstance(IsPhysicalCardActivableUseCase::class.java)

        assertTrue(useCase.isPhysicalCardActivable(session.call { cards.getCard("pass-3") }!!))
        assertFalse(useCase.isPhysicalCardActivable(active))
    }
}
