@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.support.data.repository

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import app.support.HelpRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession
import support.SupportRepository

/**
 * A help request sent to support for one of the user's cards, through the backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SupportRepositoryImplTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun aHelpRequestIsTakenForTheUsersCardOnly() {
        // The same request is taken for pass-1 and refused for pass-9, so only a card the
        // signed-in user holds is accepted.
        session.signInThroughTheStandIn()
        val repository = session.scope.getInstance(SupportRepository::class.java)
        val request = HelpRequest(lastName = "Martin", firstName = "Camille", subject = "Code9_RequestAboutCardLoad", comment = "Not credited in May")

        assertTrue(session.call { repository.reportHelpRequest("pass-1", request) })
        assertFalse(session.call { repository.reportHelpRequest("pass-9", request) })
    }
}
