package com.brisavik.prinefen.cardDetails.presentation.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brisavik.prinefen.topup.presentation.activities.TopUpCardAssociationActivity
import com.guerdons.prinefen.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AppHost
import standin.StandInSession
import ui.pin.PinDisplayFragment

/**
 * The pass tab's settings as a user taps them after signing in, against the backend's stand-in;
 * the critical sign-in they ask for is played by the host's browser.
 */
@RunWith(RobolectricTestRunner::class)
class PassTabTest {
    private val session = StandInSession()
    private lateinit var host: AppHost
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        host = session.openApp()
        host.signIn()
        host.step("pass")
    }

    @After
    fun tearDown() = session.close()

    private fun text(id: Int) = "text:" + application.getString(id)

    /** The switch on the row that shows [label]. */
    private fun switchOf(label: Int): CompoundButton = host.waitFor {
        val row = host.find(text(label))?.parent as? ViewGroup
        row?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { child -> child is CompoundButton } } as? CompoundButton
    }

    @Test
    fun aLockedCardIsUnlockedAfterTheCriticalSignIn() {
        switchOf(R.string.card_details_support_params_block).performClick()
        host.waitFor { host.find(text(R.string.card_details_status_inactive_title)) }

        host.step("error_card_btn")
        host.waitFor { host.find(text(R.string.card_unblock_success)) }
        host.settle()
        assertFalse(switchOf(R.string.card_details_support_params_block).isChecked)
        assertEquals(null, host.find(text(R.string.card_details_status_inactive_title)))
    }

    @Test
    fun theContactlessSwitchIsSavedAtTheBackend() {
        val contactless = switchOf(R.string.card_details_payment_params_contactless)
        assertTrue(contactless.isEnabled)
        // The card's own setting: its contactless use is allowed.
        assertTrue(contactless.isChecked)
        contactless.performClick()
        host.waitFor { host.find(text(R.string.card_details_payment_params_contactless_deactivate_done)) }
        // The tab opened again shows the saved setting.
        host.step("home")
        host.step("pass")
        assertFalse(switchOf(R.string.card_details_payment_params_contactless).isChecked)
    }

    @Test
    fun thePinShowsAfterTheCriticalSignIn() {
        host.step(text(R.string.card_details_support_params_pin))
        val pin = host.waitFor {
            (host.top as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<PinDisplayFragment>()?.firstOrNull()?.view
        }
        assertEquals("4 8 2 1", pin.findViewById<TextView>(R.id.display_pin_4p_pin_value)!!.text.toString())
    }

    @Test
    fun aCardRegisteredFromTheCarouselShowsInIt() {
        repeat(3) { host.step("swipe:card_details_carousel_rv") }
        host.step("card_detail_carousel_add_card_item_ic")
        host.step("type:card_registration_card_number_value=5132000077778888")
        host.step("type:card_registration_registration_number_value=RN-2002")
        host.step("card_registration_validation_button")
        host.waitFor { host.find(text(R.string.card_registration_success)) }
        host.step("popin_root")
        host.step("swipe:card_details_carousel_rv")
        host.waitFor { host.find("text:**** **88") }
    }

    @Test
    fun aCardWithoutPhonePaymentHasNoMobileSwitch() {
        switchOf(R.string.card_details_payment_params_mobile)
        session.gatewayData.getAsJsonArray("cards").map { it.asJsonObject }
            .first { it["passId"].asString == "pass-4" }.addProperty("brisavikPayEligibility", false)
        repeat(3) { host.step("swipe:card_details_carousel_rv") }
        host.step("card_detail_carousel_add_card_item_ic")
        host.step("type:card_registration_card_number_value=5132000077778888")
        host.step("type:card_registration_registration_number_value=RN-2002")
        host.step("card_registration_validation_button")
        host.step("popin_root")
        host.step("swipe:card_details_carousel_rv")
        host.settle()
        switchOf(R.string.card_details_payment_params_contactless)
        assertEquals(null, host.find(text(R.string.card_details_payment_params_mobile)))
    }

    @Test
    fun theTopUpEntryOpensTheGuideThenTheConditionsThenTheCardForm() {
        host.step(text(R.string.card_details_payment_params_top_up))
        host.step("top_up_guide_button")
        host.step("top_up_conditions_checkbox")
        host.step("topup_conditions_validate_button")
        host.waitFor { host.top as? TopUpCardAssociationActivity }
        host.find("top_up_card_association_continue_button")!!.performClick()
        host.settle()
        // An empty form is flagged where it is and goes nowhere.
        assertEquals(TopUpCardAssociationActivity::class.java, host.top!!::class.java)
        host.waitFor { host.find(text(R.string.top_up_card_association_holder_error)) as? View }
    }
}
