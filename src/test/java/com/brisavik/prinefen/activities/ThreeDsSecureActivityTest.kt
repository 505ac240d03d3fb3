package com.brisavik.prinefen.activities

import android.content.Intent
import com.brisavik.prinefen.main.presentation.activity.MainActivity
import com.google.firebase.FirebaseApp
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

/** The bank's 3-D Secure page, left with the back key before it answers. */
@RunWith(RobolectricTestRunner::class)
class ThreeDsSecureActivityTest {
    private val session = StandInSession()
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Robolectric starts no providers, so Firebase is initialized by hand.
        FirebaseApp.initializeApp(application)
        session.open()
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun backLeavesThePageForThePassTab() {
        // This URL is no return URL, so the page stays open until back is pressed.
        val page = Robolectric.buildActivity(
            ThreeDsSecureActivity::class.java,
            Intent().putExtra("EXTRA_WEB_VIEW_URL", "https://localhost/3ds/unknown"),
        ).setup().get()

        // Back goes through the dispatcher, as the back key does.
        page.onBackPressedDispatcher.onBackPressed()

        val next = shadowOf(application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Leaving asks MainActivity for the card tab through EXTRA_REDIRECTION_INTENT.
        assertEquals("CARD_EXTRA", next.getStringExtra("EXTRA_REDIRECTION_INTENT"))
        assertTrue(page.isFinishing)
    }
}
