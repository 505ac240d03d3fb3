package com.brisavik.prinefen

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import com.google.firebase.FirebaseApp
import com.microsoft.appcenter.AppCenter
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.AppHost
import standin.ShadowBitmapDescriptorFactory
import standin.ShadowCameraUpdateFactory
import standin.ShadowGoogleMap
import standin.ShadowLocationServices
import standin.ShadowMarker
import standin.ShadowSupportMapFragment
import standin.BackendStandIn
import standin.OidcStandIn
import java.io.File

/**
 * The start command (README): the app as Android starts it, with Robolectric as its host
 * ([standin.AppHost]). The manifest's application is created, then the launcher's launch intent runs
 * and every activity it starts after it. Each activity and fragment shown is printed and each
 * screen is saved as a PNG under target/screens/. The stand-in backend and sign-in servers run on
 * loopback meanwhile.
 *
 *   mvn -B verify -Dtest=StartApp [-Dmaintenance=true] [-Dsignin=true] [-Dtaps=a,b,...]
 *
 * -Dmaintenance=true puts the backend in maintenance. -Dsignin=true taps the sign-in button and
 * signs in at the stand-in provider (the host plays the browser), which leads on to MainActivity.
 * -Dtaps then taps one after another, each once it shows: a view's id name (`navigation_account`,
 * `name#2` for the third shown), `text:Label`, `type:Hint=words` (typed into the field so hinted), `back`,
 * or `link:uri` (a link opened from outside, e.g. `link:com.guerdons.prinefen://geloc`).
 *
 * The device has Google Play services' maps and fused location as [standin.PlayServicesHost] gives
 * them. -Dlocation=latitude,longitude (e.g. 45.765,4.835) puts the device at that place.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    shadows = [
        ShadowSupportMapFragment::class, ShadowGoogleMap::class, ShadowMarker::class, ShadowCameraUpdateFactory::class,
        ShadowBitmapDescriptorFactory::class, ShadowLocationServices::class,
    ],
)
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
        System.getProperty("location")?.split(',')?.map { it.trim().toDouble() }?.let { (latitude, longitude) ->
            val manager = application.getSystemService(LocationManager::class.java)
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                time = System.currentTimeMillis()
            })
        }
        val host = AppHost(
            onActivity = { println("activity ${it.javaClass.name}") },
            onFragment = { println("fragment ${it.javaClass.name}") },
            onLeave = { save(host = null, activity = it) },
        )
        host.launch()
        save(host)
        val steps = listOfNotNull("authenticate_button".takeIf { System.getProperty("signin") == "true" }) +
            System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEach {
            println("tap $it")
            host.step(it)
            save(host)
        }
    }

    private fun save(host: AppHost?, activity: Activity? = host?.top) {
        if (activity == null) return
        // Trampolines (the redirect and deep-link screens, AppAuth's) show nothing of their own.
        if (activity.findViewById<ViewGroup>(android.R.id.content)?.childCount ?: 0 == 0) return
        save(activity.javaClass.simpleName, activity.window.decorView)
        AppHost.dialogs(activity).reversed().forEach { dialog ->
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
