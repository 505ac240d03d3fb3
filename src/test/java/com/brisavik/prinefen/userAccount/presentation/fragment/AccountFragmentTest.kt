@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.userAccount.presentation.fragment

import android.view.View
import android.widget.TextView
import com.guerdons.prinefen.R
import managers.NetworkManager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppHost
import standin.StandInSession

/**
 * The account tab of the signed-in app: the backend's profile is shown, and a notification choice
 * is saved at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {
    private val session = StandInSession()
    private lateinit var host: AppHost

    @Before
    fun setUp() {
        // openApp gives the host that drives the whole app, from the launcher on.
        host = session.openApp()
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun theProfileShowsAndANotificationChoiceIsSavedAtTheBackend() {
        host.signIn()
        host.step("account")

        // Each account row is a field view holding a value text view; null if the row or its text
        // is not there.
        val shown = { field: Int -> host.top?.findViewById<View>(field)?.findViewById<TextView>(R.id.account_information_value)?.text?.toString() }
        // An empty name counts as not shown yet, so the wait goes on until the profile fills it.
        assertEquals("Camille Martin", host.waitFor { shown(R.id.account_information_field_name)?.takeIf { it.isNotEmpty() } })
        assertEquals("camille.martin@example.org", shown(R.id.account_information_field_mail))

        // The notification list is picked by its item's label.
        host.step("pick:user_account_home_balance_change_notification_spinner=SMS")
        val api = session.scope.getInstance(NetworkManager2::class.java).affiliatesApi()
        // The save happens after the pick, so the backend is polled directly until it reports SMS.
        host.waitFor {
            session.call { api.loadUserInformation() }.body()?.data?.getNotificationMethod("BALANCECHANGED").takeIf { it == "SMS" }
        }
    }
}
