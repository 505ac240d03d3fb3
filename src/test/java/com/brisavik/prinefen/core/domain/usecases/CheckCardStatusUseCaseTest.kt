@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.domain.usecases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import app.models.content.TaskState
import app.models.content.TopUpTaskResult
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.WsStatusCode
import managers.NetworkManager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * The top-up status of the card details, taken from the app scope and read from the backend's
 * stand-in before and after the user turns top-up on.
 */
@RunWith(RobolectricTestRunner::class)
class CheckCardStatusUseCaseTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    private fun status(): Pair<TopUpTaskResult?, TaskError?> {
        // Stays null if the callback never fires during the call, and the !! below then fails the
        // test.
        var result: Pair<TopUpTaskResult?, TaskError?>? = null
        val useCase = session.scope.getInstance(CheckCardStatusUseCase::class.java)
        session.call { useCase.observeCardStatus { status, error -> result = status to error } }
        return result!!
    }

    @Test
    fun theStatusFollowsTheTopUpActivation() {
        session.signInThroughTheStandIn()
        // Before activation the backend answers TOPUP_011, on which the card details open the top-up guide.
        assertEquals(WsStatusCode.TOPUP_011, status().second!!.code)

        session.call { session.scope.getInstance(NetworkManager2::class.java).affiliatesApi().activateTopUp() }

        // Each status() call asks again, so these values come from after the activation.
        assertEquals(TaskState.ACTIVATE, status().first!!.header!!.status)
        // Once active, no top-up items exist yet: zero.
        assertEquals(0, status().first!!.items!!.size)
    }
}
