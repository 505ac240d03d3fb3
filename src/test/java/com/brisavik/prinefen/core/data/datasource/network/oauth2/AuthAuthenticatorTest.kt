@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.data.datasource.network.oauth2

import app.di.NetworkModule
import managers.NetworkManager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * The refresh on 401 of the critical-scope client, against the stand-in gateway and sign-in
 * provider.
 */
@RunWith(RobolectricTestRunner::class)
class AuthAuthenticatorTest {
    private val session = StandInSession(NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun anExpiredCriticalTokenIsRefreshedAndTheCallRetriedWithIt() {
        session.signInThroughTheStandIn()
        // The normal token keeps its full lifetime; only the critical one is issued expired, so
        // the single refresh counted must be the critical token's.
        session.signIn.setAccessTokenSeconds(0)
        session.signInThroughTheStandIn(critical = true)
        session.signIn.setAccessTokenSeconds(3600)
        val networkManager = session.scope.getInstance(NetworkManager2::class.java)

        val response = session.call { networkManager.userApi().getCardPinCode("pass-1", "RESTAURANT", "CARD") }

        assertEquals(200, response.code())
        assertEquals(1, session.signIn.refreshCount())
    }
}
