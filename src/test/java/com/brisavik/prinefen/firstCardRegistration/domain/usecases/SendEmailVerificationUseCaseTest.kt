@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.firstCardRegistration.domain.usecases

import app.di.NetworkModule
import app.di.RepositoryModule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * The e-mail check of the first card registration, taken from the app scope as the screens get it
 * and run against the backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SendEmailVerificationUseCaseTest {
    private val session = StandInSession(RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun theVerificationMailIsAskedForOnlyWhenSignedIn() {
        val useCase = session.scope.getInstance(SendEmailVerificationUseCase::class.java)

        // The address is the same both times. Only signing in turns the answer from false to true.
        assertFalse(session.call { useCase.sendEmailVerification("holder@example.org") })
        session.signInThroughTheStandIn()
        assertTrue(session.call { useCase.sendEmailVerification("holder@example.org") })
    }
}
