@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.pluxeePay.domain.usecases

import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode
import com.brisavik.prinefen.tools.sodexopay.CheckResult.BrisavikPayResultStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession

/**
 * Paying with the phone, through the use cases the payment screens take from the app scope, while
 * the wallet has not been provisioned: the card can't be added to it and no payment can start.
 */
@RunWith(RobolectricTestRunner::class)
class UnprovisionedWalletPaymentTest {
    private val session = StandInSession(AppModule(), RepositoryModule(), NetworkModule())

    @Before
    fun setUp() = session.open()

    @After
    fun tearDown() = session.close()

    @Test
    fun theCardIsRefusedAndNoPaymentStarts() {
        val scope = session.scope
        scope.getInstance(OnUserReadyUseCase::class.java).onUserReady()

        val creation = runBlocking {
            scope.getInstance(StartCardCreationProcessUseCase::class.java).startCardCreationProcess("pass-1")
                .first { it.status != BrisavikPayResultStatus.RUNNING }
        }
        assertEquals(BrisavikPayResultStatus.FAILURE, creation.status)
        assertEquals(BrisavikPayErrorCode.NoWalletLoaded, creation.errorCode)

        scope.getInstance(PrepareForPaymentUseCase::class.java).prepareForPayment("pass-1", false, true, true)
        assertFalse(scope.getInstance(CanStartPaymentUseCase::class.java).canStartPayment())
    }

    @Test
    fun aCardOutsideTheWalletAsksForNfcWhileItIsOff() {
        var fix: Int? = null
        session.scope.getInstance(ExecuteActionForCardUseCase::class.java).executeActionForCard(
            "pass-1", false, Runnable {}, { _, _ -> }, {}, { _, _ -> }, { fix = it }, {}, {},
        )
        assertEquals(BrisavikPayErrorCode.NfcNotActivated.messageResId, fix)
    }
}
