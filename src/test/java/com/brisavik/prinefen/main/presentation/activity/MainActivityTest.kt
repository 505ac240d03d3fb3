package com.brisavik.prinefen.main.presentation.activity

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.galmeren.GalmeRenFragment
import app.storage2.PluxeeDatabaseLocalDataSource
import com.brisavik.prinefen.authentication.presentation.activity.AuthenticationActivity
import com.brisavik.prinefen.models.SessionManager
import com.brisavik.prinefen.userAccount.presentation.fragment.AccountFragment
import com.guerdons.prinefen.R
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppHost
import standin.StandInSession
import java.io.File

/**
 * The signed-in app: the launcher, the sign-in button and the stand-in provider lead to
 * MainActivity; from there the account tab signs out, and a deep link opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val session = StandInSession()
    private lateinit var host: AppHost

    @Before
    fun setUp() {
        host = session.openApp()
    }

    @After
    fun tearDown() = session.close()

    private fun signIn() {
        host.signIn()
    }

    @Test
    fun aSignInThroughTheStandInReachesMainActivitySignedIn() {
        signIn()

        assertTrue(session.scope.getInstance(SessionManager::class.java).isUserLoggedIn())
    }

    @Test
    fun signingOutFromTheAccountTabClearsTheUsersDataAndShowsSignIn() {
        signIn()
        val database = session.scope.getInstance(PluxeeDatabaseLocalDataSource::class.java)
        assertTrue(session.call { database.getCards() }.orEmpty().isNotEmpty())

        host.step("account")
        host.step("bt_user_account_home_preferences_disconnect")

        host.waitFor { host.top as? AuthenticationActivity }
        host.waitFor { session.call { database.getCards() }.orEmpty().isEmpty().takeIf { it } }
    }

    @Test
    fun backFromAnotherTabReturnsHomeAndBackOnHomeLeavesTheApp() {
        signIn()
        val main = host.waitFor { host.top as? MainActivity }
        host.step("account")
        host.step("back")
        host.waitFor { main.bottomNavigationView?.selectedItemId?.takeIf { it == R.id.home } }
        assertFalse(main.isFinishing)

        host.step("back")
        assertTrue(main.isFinishing)
    }

    @Test
    fun aDeepLinkOpensItsTabWhileSignedIn() {
        signIn()
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("com.guerdons.prinefen://account")))

        host.waitFor {
            (host.top as? FragmentActivity)?.let { AppHost.fragments(it.supportFragmentManager.fragments) }
                ?.firstOrNull { it is AccountFragment && it.isResumed }
        }
    }

    @Test
    fun aBlockingEndOfServicePopinInItsPeriodCoversTheMainScreen() {
        val settings = File(System.getProperty("remote_config"))
        val popins = """{"popins": [{"title": "Fin", "logo": "", "text": "Le service a pris fin", "type": "BLOCK", "redirect": "",""" +
            """ "periods": [{"start_date": "2000-01-01", "end_date": "2100-01-01"}]}]}"""
        settings.writeText(JSONObject(settings.readText()).put("end_popins", JSONObject(popins)).toString())
        signIn()

        val popin = host.waitFor { (host.top as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("GalmeRenFragment") as? GalmeRenFragment }
        host.waitFor { popin.dialog?.takeIf { it.isShowing } }
        assertFalse(shadowOf(popin.requireDialog()).isCancelable)
        assertTrue(popin.requireArguments().getBoolean("EXTRA_END_POPIN_IS_BLOCKING"))
    }
}
