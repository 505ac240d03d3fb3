@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.domain.usecases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import app.models.content.TaskState
import app.models.content.TopUpTaskResult
import managers.NetworkManager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    private fun status(): TopUpTaskResult? {
        var result: TopUpTaskResult? = null
        val useCase = session.scope.getInstance(CheckCardStatusUseCase::class.java)
        session.call { useCase.observeCardStatus { status, error -> assertNull(error); result = status } }
        return result
    }

    @Test
    fun theStatusFollowsTheTopUpActivation() {
        session.signInThroughTheStandIn()
        assertNull(status()!!.header)

        session.call { session.scope.getInstance(NetworkManager2::class.java).affiliatesApi().activateTopUp() }

        assertEquals(TaskState.ACTIVATE, status()!!.header!!.status)
        assertEquals(0, status()!!.items!!.size)
    }
}
