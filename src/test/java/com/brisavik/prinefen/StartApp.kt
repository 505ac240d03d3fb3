package com.brisavik.prinefen

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import com.microsoft.appcenter.AppCenter
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import standin.OidcStandIn
import java.io.File

/**
 * The start command (README): the app as Android starts it, with Robolectric as its host. The
 * manifest's application is created, then the launcher's launch intent runs and every activity it
 * starts after it. Each activity and fragment shown is printed and each screen is saved as a PNG
 * under target/screens/. The stand-in backend and sign-in servers run on loopback meanwhile;
 * -Dmaintenance=true puts the backend in maintenance.
 *
 *   mvn -B verify -Dtest=StartApp [-Dmaintenance=true]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val gateway = BackendStandIn()
    private val signIn = OidcStandIn()
    private val screens = File("target/screens")
    private var shot = 0
    private var gatewayPort = 0

    @Before
    fun startStandIns() {
        gateway.setMaintenance(System.getProperty("maintenance") == "true")
        gatewayPort = gateway.start(0)
        val settings = File.createTempFile("remote_config", ".json")
        settings.writeText(
            """{"bff_host": "localhost:$gatewayPort", "oidc_base_url": "https://localhost:${signIn.start(0)}/op/oidc/"}"""
        )
        System.setProperty("remote_config", settings.path)
        screens.mkdirs()
    }

    @After
    fun stopStandIns() {
        System.clearProperty("remote_config")
        gateway.stop()
        signIn.stop()
    }

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        println("application ${application.javaClass.name}")
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(application)
        // App Center's logs go to the stand-in, not to its service.
        AppCenter.setLogUrl("https://localhost:$gatewayPort")
        // The user answers the location prompt with yes.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var intent: Intent? = application.packageManager.getLaunchIntentForPackage(application.packageName)
        while (intent != null) {
            intent = show(application, intent)
        }
    }

    /** Runs one activity until it starts the next one (returned) or settles (null). */
    @Suppress("UNCHECKED_CAST")
    private fun show(application: Application, intent: Intent): Intent? {
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        println("activity ${activity.javaClass.name}")
        val shown = mutableSetOf<Fragment>()
        var quiet = 0
        // Background work (network, stand-ins) answers on other threads; the main looper is run
        // until nothing new happens for two seconds, or the activity starts another one.
        while (quiet < 20) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(application).nextStartedActivity
            if (next != null) {
                save(activity, shown)
                return next
            }
            val fragments = (activity as? FragmentActivity)?.let { fragments(it.supportFragmentManager.fragments) }.orEmpty()
            if (shown.addAll(fragments)) {
                fragments.forEach { println("fragment ${it.javaClass.name}") }
                quiet = 0
            } else {
                quiet++
            }
            Thread.sleep(100)
        }
        save(activity, shown)
        return null
    }

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun save(activity: Activity, fragments: Set<Fragment>) {
        save(activity.javaClass.simpleName, activity.window.decorView)
        fragments.filterIsInstance<DialogFragment>().forEach { dialog ->
            dialog.dialog?.window?.decorView?.let { save(dialog.javaClass.simpleName, it) }
        }
    }

    private fun save(name: String, view: View) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(screens, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${file.path}")
    }
}
