package com.brisavik.prinefen.pluxeePay.presentation

import android.content.ComponentName
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.nfc.cardemulation.CardEmulation
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.connection.HceService
import app.storage2.PluxeeDatabaseLocalDataSource
import com.brisavik.prinefen.activities.ValidateBrisavikPayfavoritesActivity
import com.brisavik.prinefen.dashboard.domain.usecase.SetActiveCardIdUseCase
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.pluxeePay.presentation.fragments.PluxeePayFixFragment
import com.brisavik.prinefen.pluxeePay.presentation.fragments.PluxeePayStandaloneFragment
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayErrorCode
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper
import com.brisavik.prinefen.tools.sodexopay.BrisavikPayHelper.CardStatus
import com.guerdons.prinefen.R
import fr.welvivik.exposed.WelvivikHostApduService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCardEmulation
import org.robolectric.shadows.ShadowNfcAdapter
import standin.AppHost
import standin.StandInSession
import java.math.BigDecimal
import java.time.Duration

/**
 * Paying with the phone from the pay tab, signed in, on a device with NFC: the conditions, the
 * critical sign-in, the card added to the wallet, the favorite choice once two cards are in it, and
 * a terminal's tap; with NFC off, the fix screen.
 */
@RunWith(RobolectricTestRunner::class)
class PhonePaymentTest {
    private val session = StandInSession()
    private lateinit var host: AppHost
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        host = session.openApp()
        // Both NFC features, an existing adapter, and this app's service as default payment
        // handler are set, so the device can pay by phone.
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        ShadowCardEmulation.setDefaultServiceForCategory(
            ComponentName(application, WelvivikHostApduService::class.java), CardEmulation.CATEGORY_PAYMENT,
        )
    }

    @After
    fun tearDown() = session.close()

    private fun signIn(nfcOn: Boolean) {
        // NFC is switched on or off before sign-in, because the pay tab's path depends on it.
        shadowOf(NfcAdapter.getDefaultAdapter(application)).setEnabled(nfcOn)
        host.signIn()
    }

    /**
     * Finds the stored card with this pass id and returns the helper's state for its internal id.
     */
    private fun status(passId: String): CardStatus? {
        val card = session.call { session.scope.getInstance(PluxeeDatabaseLocalDataSource::class.java).getCards() }
            .orEmpty().first { it.passId == passId }
        return session.scope.getInstance(BrisavikPayHelper::class.java).getCardState(card.internalId)?.value
    }

    private fun shown(): List<androidx.fragment.app.Fragment> =
        (host.top as? FragmentActivity)?.let { AppHost.fragments(it.supportFragmentManager.fragments) }.orEmpty()

    @Test
    fun thePayTabAddsTheCardAfterTheConditionsAndATerminalPaysWithIt() {
        signIn(nfcOn = true)
        // Right after sign-in the card waits for initialisation. It turns ACTIVE only after the
        // conditions and the critical sign-in.
        assertEquals(CardStatus.INITIALISATION_PENDING, host.waitFor { status("pass-1") })

        host.step("pay")
        host.step("brisavik_pay_conditions_checkbox")
        host.step("brisavik_pay_conditions_validate_button")
        // Back on the pay tab: the critical sign-in (the host plays the browser), then the wallet.
        host.waitFor { status("pass-1")?.takeIf { it == CardStatus.ACTIVE } }
        // The result popin goes after its four seconds (the host's clock moves only when told).
        host.settle()
        // The popin lasts four seconds, so idling the main looper for five moves past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // A second card in the wallet offers the favorite choice.
        session.call { session.scope.getInstance(SetActiveCardIdUseCase::class.java).setActiveCardId("pass-2") }
        host.settle()
        host.step("pay")
        host.waitFor { status("pass-2")?.takeIf { it == CardStatus.ACTIVE } }
        // With two cards in the wallet, the favorite choice follows the result popin.
        host.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        host.waitFor { host.top as? ValidateBrisavikPayfavoritesActivity }
        host.step("brisavik_pay_favorites_checkbox")
        host.step("brisavik_pay_favorites_validate_button")
        host.waitFor { host.top as? MainActivity }

        host.step("pay")
        val screen = host.waitFor { shown().firstOrNull { it is PluxeePayStandaloneFragment && it.isResumed } }
        // A tap for 12.50, under the ceiling. The screen shows the amount before closing, then the
        // popin shows it as €12.50.
        HceService.tap(application, BigDecimal("12.50"))
        host.waitFor {
            screen.view?.findViewById<TextView>(R.id.brisavik_pay_payment_message)?.text?.takeIf { it.contains("12.50") }
        }
        // Once the screen closes, the popin tells the amount paid.
        host.waitFor { host.find("text:" + application.getString(R.string.brisavik_pay_payment_success, "€12.50")) }

        // Over the wallet's ceiling, the payment is refused and the popin says why.
        host.step("pay")
        host.waitFor { shown().firstOrNull { it is PluxeePayStandaloneFragment && it.isResumed } }
        // A tap for 40.00, over the ceiling. The helper's status reports the rejection with its
        // error code.
        HceService.tap(application, BigDecimal("40.00"))
        val refused = host.waitFor {
            session.scope.getInstance(BrisavikPayHelper::class.java).virtualCardStatus.value.takeIf { it.isRejected }
        }
        assertEquals(BrisavikPayErrorCode.MaximumAmountExceeded, refused.errorCode)
        val reason = application.getString(R.string.brisavik_pay_error_maximum_amount_exceeded)
        host.waitFor { host.find("text:" + application.getString(R.string.brisavik_pay_pay_error, reason)) }
    }

    @Test
    fun withNfcOffThePayTabShowsTheFixScreen() {
        signIn(nfcOn = false)
        // This waits only until sign-in has stored the card.
        host.waitFor { status("pass-1") }

        host.step("pay")
        host.step("brisavik_pay_conditions_checkbox")
        host.step("brisavik_pay_conditions_validate_button")

        host.waitFor { shown().firstOrNull { it is PluxeePayFixFragment } }
        // With NFC off the card is never added to the wallet, so it stays pending.
        assertEquals(CardStatus.INITIALISATION_PENDING, status("pass-1"))
    }
}
