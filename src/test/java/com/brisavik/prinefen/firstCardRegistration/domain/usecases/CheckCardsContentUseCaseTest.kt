@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.firstCardRegistration.domain.usecases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * The check after the e-mail step of the first card registration: the user has cards only once the
 * identities could be refreshed and hold some.
 */
@RunWith(RobolectricTestRunner::class)
class CheckCardsContentUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun cardsAreFoundOnlyThroughASuccessfulRefresh() {
        val useCase = session.scope.getInstance(CheckCardsContentUseCase::class.java)

        // The same use case answers false before sign-in, because the refresh cannot succeed. Once
        // signed in, the identities hold cards and it answers true.
        assertEquals(false, session.call { check(useCase) })
        session.signInThroughTheStandIn()
        assertEquals(true, session.call { check(useCase) })
    }

    /**
     * The use case is invoked with a callback. The !! fails the test if it has not answered by the
     * time the call returns.
     */
    private suspend fun check(useCase: CheckCardsContentUseCase): Boolean {
        var hasCards: Boolean? = null
        useCase { hasCards = it }
        return hasCards!!
    }
}
