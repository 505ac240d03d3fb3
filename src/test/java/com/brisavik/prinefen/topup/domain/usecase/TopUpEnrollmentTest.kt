@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.topup.domain.usecase

import app.di.NetworkModule
import app.di.RepositoryModule
import app.models.content.ActivateTopUpResult
import app.models.content.ResultStatus
import app.models.content.TaskState
import app.models.content.TopUpTaskResult
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.TopUpEnrollmentBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * Top-up from a bank card, through the use cases the top-up screens take from the app scope, to
 * the backend's stand-in: activation, the card's enrolment, then the status that lists it.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpEnrollmentTest {
    private val session = StandInSession(RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun anEnrolledCardIsListedPendingInTheStatus() {
        session.signInThroughTheStandIn()
        val activate = session.scope.getInstance(ActivateTopUpUseCase::class.java)
        val enroll = session.scope.getInstance(EnrollCardUseCase::class.java)
        val status = session.scope.getInstance(GetTopUpStatusUseCase::class.java)

        // session.call returns the block's value; answer!! requires the callback to have run
        // before the block ends.
        val activation = session.call {
            var answer: Pair<ActivateTopUpResult?, TaskError?>? = null
            activate.activate { result, error -> answer = result to error }
            answer!!
        }
        assertNull(activation.second)
        val wallet = activation.first!!
        // The midpoint lies inside the bounds the activation gave; bounds 20 and 100 give 60.
        val threshold = (wallet.thresholdMin + wallet.thresholdMax) / 2

        val forwardUrl = session.call {
            var url: String? = null
            // The number ends in 4455; the status lists the card under those last four digits.
            enroll.enrollCard(
                TopUpEnrollmentBody(wallet.userId, wallet.walletId, "Camille Martin", "VISA", "tok-1", "4970101122334455", "2029-12", threshold)
            ) { network, error -> assertNull(error); url = network }
            url
        }
        assertNotNull(forwardUrl)

        val checked = session.call {
            var answer: Pair<TopUpTaskResult?, TaskError?>? = null
            status.getTopUpStatus { result, error -> answer = result to error }
            answer!!
        }
        assertNull(checked.second)
        // Top-up itself is active after activation, while the newly enrolled card is still
        // inactive.
        assertEquals(TaskState.ACTIVATE, checked.first!!.header!!.status)
        val card = checked.first!!.items!!.single()
        assertEquals("4455", card.title)
        assertEquals(ResultStatus.INACTIVATE, card.detail!!.overallStatus)
    }

    @Test
    fun aCardCannotBeEnrolledBeforeTopUpIsActivated() {
        session.signInThroughTheStandIn()
        val enroll = session.scope.getInstance(EnrollCardUseCase::class.java)

        // With no activation first, the ids here are not the wallet's; enrolment must fail with an
        // error and no URL.
        val answer = session.call {
            var answer: Pair<String?, TaskError?>? = null
            enroll.enrollCard(
                TopUpEnrollmentBody(501, 9001, "Camille Martin", "VISA", "tok-1", "4970101122334455", "2029-12", 100)
            ) { network, error -> answer = network to error }
            answer!!
        }
        assertNull(answer.first)
        assertNotNull(answer.second)
    }
}
