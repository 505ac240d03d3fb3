package com.brisavik.prinefen.authentication.presentation.activity

import android.app.Activity
import android.view.View
import com.guerdons.prinefen.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.waitFor

/**
 * The sign-in screen against the sign-in provider's stand-in, with a browser on the device.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {
    private val session = StandInSession()

    @Before
    fun setUp() {
        session.openApp()
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun aSignInLeftInTheBrowserFreesTheScreenAgain() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.authenticate_button)!!.performClick()
        val request = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertTrue(activity.isLoading())

        // The user goes back from the provider's page without signing in.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        waitFor { true }

        assertFalse(activity.isLoading())
    }
}
