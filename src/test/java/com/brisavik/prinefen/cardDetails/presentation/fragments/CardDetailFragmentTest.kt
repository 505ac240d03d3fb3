package com.brisavik.prinefen.cardDetails.presentation.fragments

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brisavik.prinefen.authentication.domain.usecases.IsLoggedInUseCase
import com.brisavik.prinefen.cardRegistration.presentation.activity.CardRegistrationActivity
import com.brisavik.prinefen.loading.presentation.activites.LoadingActivity
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import com.guerdons.prinefen.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.waitFor

/**
 * The pass tab as the signed-in user opens it from the main screen, against the backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CardDetailFragmentTest {
    private val session = StandInSession()
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(application)
        session.open()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        session.signInThroughTheStandIn()
        session.scope.getInstance(IsLoggedInUseCase::class.java).setLoggedIn(true)
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun thePassTabShowsTheCardsAndTheirOperationsAndLocksTheSelectedCard() {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(loading).nextStartedActivity }).setup().get()
        // The pass item of the bottom navigation, tapped before the home screen has chosen its card.
        main.findViewById<View>(R.id.pass)!!.performClick()
        waitFor { main.findViewById<RecyclerView>(R.id.card_details_carousel_rv) }

        // The user's cards in the carousel, each shown by its last digits.
        waitFor {
            (main.findViewById<RecyclerView>(R.id.card_details_carousel_rv)?.adapter as? app.adapter.ItemAdapter)
                ?.items?.map { it.obfuscatedShortPan }?.takeIf { it.containsAll(listOf("**** **22", "**** **44")) }
        }
        // Both lists take room on the tab, and the selected card's operations are drawn in theirs.
        val carousel = main.findViewById<RecyclerView>(R.id.card_details_carousel_rv)!!
        assertTrue(carousel.height > 0)
        waitFor { textView(main.window.decorView, "Brasserie Lumiere") }
        assertTrue(main.findViewById<RecyclerView>(R.id.four_part_transactions_recycler_view)!!.height > 0)

        // The support tile's switch locks the card at the backend; reloaded, the card shows as locked.
        val blockRow = waitFor { textView(main.window.decorView, main.getString(R.string.card_details_support_params_block)) }.parent as ViewGroup
        (0 until blockRow.childCount).map { blockRow.getChildAt(it) }.first { it is CompoundButton }.performClick()
        waitFor {
            main.findViewById<TextView>(R.id.error_card_title)
                ?.takeIf { it.isShown && it.text == main.getString(R.string.card_details_status_inactive_title) }
        }

        // The next card brought to the centre shows its own operations: one credit under its date.
        carousel.scrollBy(carousel.getChildAt(0).width, 0)
        waitFor { main.findViewById<RecyclerView>(R.id.four_part_transactions_recycler_view)?.adapter?.takeIf { it.itemCount == 2 } }
        assertEquals(null, textView(main.window.decorView, "Brasserie Lumiere"))
        // The third has none.
        carousel.scrollBy(carousel.getChildAt(0).width, 0)
        waitFor { main.findViewById<RecyclerView>(R.id.four_part_transactions_recycler_view)?.adapter?.takeIf { it.itemCount == 0 } }

        // Past the cards, the add-card cell shows and opens card registration.
        carousel.scrollBy(carousel.getChildAt(0).width, 0)
        val addCard = waitFor { main.findViewById<View>(R.id.card_detail_carousel_add_card_item_ic)?.takeIf { it.isShown } }
        assertTrue(addCard.width > 0 && addCard.height > 0)
        (addCard.parent as View).performClick()
        assertEquals(CardRegistrationActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun twoOperationsOfTodayShareOneDateHeader() {
        val transactions = session.gatewayData.getAsJsonArray("transactions")
        val today = LocalDate.now().atTime(0, 1).atZone(ZoneId.systemDefault())
        listOf("Cafe du Matin", "Kiosque Gare").forEachIndexed { minutes, merchant ->
            val date = today.plusMinutes(minutes.toLong()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"))
            transactions.add(JsonParser.parseString(
                """{"passId": "pass-1", "date": "$date", "type": "debit", "amount": 4.5, "operation": "1", "status": "ACCEPTED", "merchant": "$merchant", "merchantAddress": "Lyon"}"""
            ))
        }
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(loading).nextStartedActivity }).setup().get()
        main.findViewById<View>(R.id.pass)!!.performClick()
        waitFor { textView(main.window.decorView, "Kiosque Gare") }

        val list = main.findViewById<RecyclerView>(R.id.four_part_transactions_recycler_view)!!
        val headers = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.transaction_section_label)?.text?.toString() }
        assertEquals(1, headers.count { it == main.getString(R.string.transaction_list_section_today) })
    }

    private fun textView(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
