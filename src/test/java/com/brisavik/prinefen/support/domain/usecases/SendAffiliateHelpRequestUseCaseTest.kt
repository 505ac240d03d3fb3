@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.support.domain.usecases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.Demand
import com.brisavik.prinefen.models.network.CardProblemBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * A problem with an affiliate reported from its details screen, as the report screen's view model
 * sends it, to the backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SendAffiliateHelpRequestUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun theProblemIsSentForTheUsersCard() {
        session.signInThroughTheStandIn()
        val useCase = session.scope.getInstance(SendAffiliateHelpRequestUseCase::class.java)
        val results = mutableListOf<Boolean>()
        // The affiliate is named only by its code, set on the demand after it is built; the
        // demand's other fields stay null.
        val body = CardProblemBody("Martin", "Camille", null, null, CardProblemObject.CODE6_REFUSAL_OR_FAILURE_TRANSACTION,
            "Card refused at the counter", Demand(null, null, null).apply { setAffiliateCode("M-101") })

        // Results are collected, not asserted inside the callback, so a callback that never fires
        // or fires twice fails the check below.
        session.call { useCase.sendAffiliateHelpRequest("pass-1", body) { success, _ -> results.add(success) } }

        assertEquals(listOf(true), results)
    }
}
