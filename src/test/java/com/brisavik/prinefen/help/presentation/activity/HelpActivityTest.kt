package com.brisavik.prinefen.help.presentation.activity

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.brisavik.prinefen.activities.TutorialsActivity
import com.brisavik.prinefen.contact.presentation.activity.ContactActivity
import com.brisavik.prinefen.faq.presentation.activity.FaqTopicsActivity
import com.brisavik.prinefen.models.CardProblemObject
import com.brisavik.prinefen.models.CardProblemObject.CODE12_ACTIVATE_CARD_PROBLEM
import com.brisavik.prinefen.models.CardProblemObject.CODE13_MOBILE_PAYMENT_PROBLEM
import com.brisavik.prinefen.models.CardProblemObject.CODE14_CARD_ROBBERY_OR_LOST
import com.brisavik.prinefen.models.CardProblemObject.CODE4_DECLARATION_LOST_OR_THEFT
import com.brisavik.prinefen.models.CardProblemObject.CODE5_CARD_NOT_RECEIVED
import com.brisavik.prinefen.models.CardProblemObject.CODE6_REFUSAL_OR_FAILURE_TRANSACTION
import com.brisavik.prinefen.models.CardProblemObject.CODE9_REQUEST_ABOUT_CARD_LOAD
import com.brisavik.prinefen.support.presentation.activity.SupportFormActivity
import com.brisavik.prinefen.support.presentation.activity.SupportFormActivityNew
import com.brisavik.prinefen.support.presentation.fragments.SupportUnreceivedCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppHost
import standin.StandInSession
import ui.pin.PinDisplayFragment

/**
 * The help centre reached as a user reaches it, signed in: the help button, then "all help
 * topics". Each entry opens its screen, declared in the manifest, with its problem code; the PIN
 * entry shows the card's PIN after the secure sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {
    private val session = StandInSession()
    private lateinit var host: AppHost

    @Before
    fun setUp() {
        host = session.openApp()
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun eachEntryOpensItsScreenWithItsProblem() {
        // The help centre is reached signed in, through the help button and then the all-topics
        // button.
        host.signIn()
        host.step("help_fab")
        host.step("help_quick_access_all_btn")
        host.waitFor { host.top as? HelpActivity }
        // Each entry holds its visible text, the screen it must open, and the problem code that
        // screen must receive (null where no code is passed). Stolen and lost share one code. The
        // older and newer support forms split the coded entries between them.
        val entries = listOf(
            Triple("Help center stolen", SupportFormActivity::class.java, CODE4_DECLARATION_LOST_OR_THEFT),
            Triple("Help center lost", SupportFormActivity::class.java, CODE4_DECLARATION_LOST_OR_THEFT),
            Triple("Help center unreceived", SupportFormActivity::class.java, CODE5_CARD_NOT_RECEIVED),
            Triple("Help center activate", SupportFormActivityNew::class.java, CODE12_ACTIVATE_CARD_PROBLEM),
            Triple("Help center payment problems", SupportFormActivityNew::class.java, CODE6_REFUSAL_OR_FAILURE_TRANSACTION),
            Triple("Help center mobile payment problems", SupportFormActivityNew::class.java, CODE13_MOBILE_PAYMENT_PROBLEM),
            Triple("Help center mobile block unblock", SupportFormActivityNew::class.java, CODE14_CARD_ROBBERY_OR_LOST),
            Triple("Help center not credited", SupportFormActivityNew::class.java, CODE9_REQUEST_ABOUT_CARD_LOAD),
            Triple("Help center FAQ", FaqTopicsActivity::class.java, null),
            Triple("Help center contact us", ContactActivity::class.java, null),
            Triple("Help center tutorial", TutorialsActivity::class.java, null),
            Triple("Help center Pluxee pay guide", TutorialsActivity::class.java, null),
        )

        // Entries are opened in order from the same HelpActivity. Each pass must end back on it,
        // or the next entry's text is not found.
        for ((entry, screen, problem) in entries) {
            host.step("text:$entry")
            val opened = host.waitFor { host.top?.takeIf { it.javaClass == screen } }
            // resolveActivity returns null when the opened intent's screen is not declared in the
            // manifest.
            assertNotNull(entry, opened.packageManager.resolveActivity(opened.intent, 0))
            // A missing extra reads as null, which is what the FAQ, contact and tutorial entries
            // expect.
            assertEquals(entry, problem, opened.intent.getSerializableExtra("EXTRA_SUPPORT_CARD_PROBLEM") as CardProblemObject?)
            if (opened is SupportFormActivity) {
                // The form shows with no loader left over it once the sign-in service is ready.
                host.waitFor { opened.supportFragmentManager.fragments.filterIsInstance<SupportUnreceivedCardFragment>().firstOrNull() }
                assertFalse(entry, opened.isLoading())
            }
            // Both tutorial entries open the same screen: the "tutorial" entry has three pages,
            // the pay guide two.
            if (opened is TutorialsActivity) {
                // The tutorial's pages come from its asset.
                assertEquals(entry, if (entry.endsWith("tutorial")) 3 else 2, opened.findViewById<ViewPager>(com.guerdons.prinefen.R.id.tutorials_view_pager)!!.adapter!!.count)
            }
            host.step("back")
            host.waitFor { host.top as? HelpActivity }
        }

        // The PIN entry goes last because it does not come back to HelpActivity. It ends on a
        // SupportFormActivity, checked below.
        host.step("text:Help center PIN")
        val pin = host.waitFor { (host.top as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<PinDisplayFragment>()?.firstOrNull() }
        // Pressing this button runs the secure sign-in. The value is then read from the fragment
        // found before the press.
        host.step("display_pin_4p_pin_button")
        // The PIN is shown with a space between its digits.
        assertEquals("4 8 2 1", pin.view!!.findViewById<android.widget.TextView>(com.guerdons.prinefen.R.id.display_pin_4p_pin_value)!!.text.toString())
        assertEquals(SupportFormActivity::class.java, (host.top as Activity).javaClass)
    }
}
