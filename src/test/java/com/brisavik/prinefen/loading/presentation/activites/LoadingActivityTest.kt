package com.brisavik.prinefen.loading.presentation.activites

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.brisavik.prinefen.authentication.presentation.activity.AuthenticationActivity
import com.brisavik.prinefen.maintenance.presentation.fragment.MaintenanceDialogFragment
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The launcher as the app starts it (the manifest's application and its scope), against the
 * backend's stand-in, with nobody signed in.
 */
@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {
    private val session = StandInSession()

    @Before
    fun setUp() {
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        session.open()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun nobodySignedInIsSentToAuthenticationWithoutUpdate() {
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()

        // The launcher starts its next screen later. waitFor repeats until a started activity is
        // recorded.
        val next = waitFor { shadowOf(activity).nextStartedActivity }

        assertEquals(AuthenticationActivity::class.java.name, next.component?.className)
        // The default of true makes this fail when the extra is absent, so the launcher must pass
        // false explicitly.
        assertFalse(next.getBooleanExtra(AuthenticationActivity.updateExtraKey, true))
    }

    @Test
    fun aBackendInMaintenanceEndsOnTheMaintenanceDialog() {
        // From here, every request is answered as in maintenance.
        session.gateway.setMaintenance(true)
        var activity: FragmentActivity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()

        // The 503 signs out to authentication, which sends its maintenance error back here.
        val dialog = waitFor {
            // Each started screen is built from its own intent and replaces activity. This follows
            // the chain from the launcher to authentication and back until the dialog shows.
            shadowOf(activity).nextStartedActivity?.let { next ->
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(next.component!!.className) as Class<FragmentActivity>
                activity = Robolectric.buildActivity(screen, next).setup().get()
            }
            activity.supportFragmentManager.findFragmentByTag("EXTRA_MAINTENANCE_DIALOG")
        }
        assertTrue(dialog is MaintenanceDialogFragment)
        // The chain ends back on the launcher, not on authentication.
        assertTrue(activity is LoadingActivity)
    }
}
