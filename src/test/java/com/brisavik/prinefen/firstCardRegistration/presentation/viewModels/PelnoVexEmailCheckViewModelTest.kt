@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.firstCardRegistration.presentation.viewModels

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * The e-mail branch of the first card registration for a user the backend has no card for: the
 * address is sent, and the card held under it is found once the user followed the mailed link.
 */
@RunWith(RobolectricTestRunner::class)
class PelnoVexEmailCheckViewModelTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun theCardIsFoundOnlyAfterTheVerificationLinkIsFollowed() {
        // This login has no card at the backend, so a card can only come through the address
        // below.
        session.signIn.setLogin("sasha.petit@example.net")
        session.signInThroughTheStandIn()
        val viewModel = session.scope.getInstance(PelnoVexEmailCheckViewModel::class.java)
        val address = "sasha.petit@atelier-rivoli.example"

        // An empty address is refused, and the screen shows its error.
        assertEquals(false, session.call { viewModel.sendEmailVerification("").first() })
        assertEquals(true, session.call { viewModel.sendEmailVerification(address).first() })
        // Sending the mail is not enough: checkCards stays false until the link is followed.
        // first() takes only the flow's first value.
        assertEquals(false, session.call { viewModel.checkCards().first() })
        // The gateway keeps the link mailed to this address. Fetching it and getting a 200
        // verifies the address, as the user's click would.
        val link = session.gateway.verificationLink(address)!!
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { assertEquals(200, it.code) }
        assertEquals(true, session.call { viewModel.checkCards().first() })
    }
}
