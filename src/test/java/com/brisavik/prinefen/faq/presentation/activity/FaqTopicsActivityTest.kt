package com.brisavik.prinefen.faq.presentation.activity

import android.Manifest
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppHost
import standin.StandInSession

/**
 * The FAQ as someone not signed in opens it from the sign-in screen's help: its topics listed, a
 * topic's questions with their answers, and a search that finds nothing says so.
 */
@RunWith(RobolectricTestRunner::class)
class FaqTopicsActivityTest {
    private val session = StandInSession()
    private lateinit var host: AppHost

    @Before
    fun setUp() {
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        session.open()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        host = AppHost()
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun theTopicsListTheirQuestionsAndAnswersAndAnEmptySearchSaysSo() {
        host.launch()
        host.step("authenticationHelpButton")
        host.waitFor { host.find("text:Ma carte") }

        host.step("text:Mon compte")
        host.waitFor { host.top as? FaqTopicActivity }
        host.step("text:Comment changer mon e-mail ?")
        host.waitFor { host.find("text:Depuis l'onglet Compte.") }

        host.step("back")
        host.step("type:Search the FAQ=xyz")
        host.waitFor { host.find("faq_categories_search_empty_message") }
    }
}
