@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.firstCardRegistration.domain.usecases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.CardRepository
import standin.StandInSession

/**
 * Adding a card by its number and registration number, taken from the app scope as the first card
 * registration gets it and run against the backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AttachCardUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun aCardIsAttachedOnlyWithItsOwnRegistrationNumber() {
        session.signInThroughTheStandIn()
        val useCase = session.scope.getInstance(AttachCardUseCase::class.java)

        // The same card number is tried first with a registration number that is not its own, then
        // with its own. Only the second attaches, and pass-4 is then stored.
        assertEquals(false, session.call { attach(useCase, "RN-1001") })
        assertEquals(true, session.call { attach(useCase, "RN-2002") })
        assertNotNull(session.call { session.scope.getInstance(CardRepository::class.java).getCard("pass-4") })
    }

    /**
     * If attachCard has not called back by the time it returns, attached stays null and the !!
     * fails the test.
     */
    private suspend fun attach(useCase: AttachCardUseCase, registrationNumber: String): Boolean {
        var attached: Boolean? = null
        useCase.attachCard("5132000077778888", registrationNumber) { success, _ -> attached = success }
        return attached!!
    }
}
