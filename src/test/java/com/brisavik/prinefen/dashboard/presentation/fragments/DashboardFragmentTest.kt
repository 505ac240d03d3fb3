package com.brisavik.prinefen.dashboard.presentation.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.transaction.UiTransactionDetail
import com.brisavik.prinefen.cardActivation.presentation.activity.CardActivationActivity
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.brisavik.prinefen.newsDealDonation.presentation.activity.NewsOrDealsListActivity
import com.brisavik.prinefen.transactionDetails.presentation.fragments.TransactionDetailFragment
import com.guerdons.prinefen.R
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppHost
import standin.StandInSession

/**
 * The home tab after sign-in, its child screens and their shared view model as the app joins them,
 * against the backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    private val session = StandInSession()
    private lateinit var host: AppHost

    @Before
    fun setUp() {
        host = session.openApp()
        host.signIn()
    }

    @After
    fun tearDown() = session.close()

    private fun text(name: String) = (host.find(name) as? TextView)?.text?.toString()

    @Test
    fun homeShowsTheBackendsBalanceAndLastOperationsAndARefusedOneOpensItsDetail() {
        host.waitFor { text("dashboard_card_details_total_balance_tv")?.takeIf { it == NumberFormat.getCurrencyInstance(Locale.FRANCE).format(322) } }
        // What the card may still spend today: its daily maximum, no payment made today.
        assertEquals(NumberFormat.getCurrencyInstance(Locale.FRANCE).format(25), text("dashboard_card_details_daily_balance_tv"))
        host.waitFor { (host.find("dashboard_history_rv") as? RecyclerView)?.takeIf { it.childCount == 3 } }
        assertEquals(
            listOf("Brasserie Lumiere", "Bistrot des Halles", "Le Petit Marche"),
            (0 until 3).map { text("dashboardHistoryTransactionItemTitle#$it") },
        )

        host.step("dashboardHistoryTransactionItemTitle")

        val detail = host.waitFor { AppHost.dialogs(host.top!!).firstOrNull { it is TransactionDetailFragment } }
        assertEquals("Brasserie Lumiere", (detail.arguments?.getSerializable("EXTRA_TRANSACTION_DETAIL_OBJECT") as UiTransactionDetail).title)
    }

    @Test
    fun anOperationWithoutDetailOpensNoneAfterAnotherCardWasShown() {
        host.waitFor { (host.find("dashboard_history_rv") as? RecyclerView)?.takeIf { it.childCount == 3 } }
        host.step("dashboard_card_details_next_btn")
        host.waitFor { (host.find("dashboard_history_rv") as? RecyclerView)?.takeIf { it.childCount == 1 } }
        host.step("dashboard_card_details_previous_btn")
        host.waitFor { (host.find("dashboard_history_rv") as? RecyclerView)?.takeIf { it.childCount == 3 } }

        (0 until 3).forEach { host.step("dashboardHistoryTransactionItemTitle#$it") }
        host.settle()
        assertEquals(listOf("Brasserie Lumiere"), AppHost.dialogs(host.top!!).filterIsInstance<TransactionDetailFragment>().map {
            (it.arguments?.getSerializable("EXTRA_TRANSACTION_DETAIL_OBJECT") as UiTransactionDetail).title
        })
    }

    @Test
    fun seeAllOperationsOpensThePassTabWithTheCardsOperations() {
        host.waitFor { (host.find("dashboard_history_rv") as? RecyclerView)?.takeIf { it.childCount == 3 } }
        host.step("dashboard_history_show_all_btn")
        host.waitFor { host.find("card_details_transactions_fragment") }
        assertEquals(R.id.pass, (host.top as MainActivity).bottomNavigationView?.selectedItemId)
        // An operation drawn there opens its detail.
        host.step("text:Brasserie Lumiere")
        host.waitFor { AppHost.dialogs(host.top!!).firstOrNull { it is TransactionDetailFragment } }
    }

    @Test
    fun theNewsAndDonationTilesShowOnTheFirstHomeAndOpenTheirList() {
        host.waitFor { text("dashboard_card_details_pan_tv")?.takeIf { it.endsWith("22") } }
        host.settle()
        assertEquals(View.VISIBLE, host.find("deals_donation")?.visibility)
        assertEquals(View.VISIBLE, host.find("deals_news")?.visibility)

        host.step("deals_news")
        val list = host.waitFor { host.top as? NewsOrDealsListActivity }
        host.waitFor { (host.find("news_or_deals_recycler") as? RecyclerView)?.takeIf { it.childCount == 1 } }
        // The item's button opens its link.
        host.find("news_or_deal_button")!!.performClick()
        assertEquals("https://www.nouveaux-commercants.example", shadowOf(list).peekNextStartedActivity()?.dataString)
    }

    @Test
    fun anInactiveCardIsActivatedFromHomeAndShownActive() {
        host.waitFor { text("dashboard_card_details_pan_tv")?.takeIf { it.endsWith("22") } }
        host.step("dashboard_card_details_next_btn")
        host.step("dashboard_card_details_next_btn")
        host.waitFor { text("dashboard_card_details_pan_tv")?.takeIf { it.endsWith("66") } }

        host.step("error_card_btn")
        val activation = host.waitFor { host.top as? CardActivationActivity }
        host.step("type:card_activation_pan_value=6666")
        host.step("card_activation_validation_button")
        host.step("text:" + activation.getString(R.string.success_activation_card_button))
        host.waitFor { host.top as? MainActivity }
        // Home reads the cards again when it shows anew.
        host.step("account")
        host.step("home")

        host.waitFor { text("dashboard_card_details_pan_tv")?.takeIf { it.endsWith("66") } }
        assertEquals(null, host.find("error_card_btn"))
        assertEquals(View.VISIBLE, host.find("dashboard_card_details_daily_balance_layout")?.visibility)
    }

    @Test
    fun anActiveCardNotAvailableTodayShowsTheUnavailableNoticeInsteadOfTheDailyBalance() {
        session.gatewayData.getAsJsonArray("cards").forEach { it.asJsonObject.addProperty("passAvailableToday", false) }
        // Opened again from the launcher, the app reads the cards anew.
        host.launch()
        host.waitFor { text("dashboard_card_details_pan_tv")?.takeIf { it.endsWith("22") } }

        assertNotNull(host.find("dashboard_card_details_daily_balance_unavailable_layout"))
        assertEquals(null, host.find("dashboard_card_details_daily_balance_layout"))
    }

    @Test
    fun switchingCardsLeavesOneCollectorOfTheCardStatus() {
        host.waitFor { text("dashboard_card_details_pan_tv")?.takeIf { it.endsWith("22") } }
        host.step("dashboard_card_details_next_btn")
        host.waitFor { text("dashboard_card_details_pan_tv")?.takeIf { it.endsWith("44") } }
        host.step("dashboard_card_details_previous_btn")
        host.waitFor { text("dashboard_card_details_pan_tv")?.takeIf { it.endsWith("22") } }

        val details = AppHost.fragments((host.top as MainActivity).supportFragmentManager.fragments)
            .filterIsInstance<DashboardCardDetailsFragment>().single()
        assertEquals(1, (details.viewModel.cardStatusType as MutableStateFlow).subscriptionCount.value)
    }
}
