package com.brisavik.prinefen

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.connection.HceService
import com.google.firebase.messaging.RemoteMessage
import com.guerdons.prinefen.R
import com.google.firebase.FirebaseApp
import com.microsoft.appcenter.AppCenter
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import fr.welvivik.exposed.WelvivikHostApduService
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCardEmulation
import org.robolectric.shadows.ShadowNfcAdapter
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
import java.math.BigDecimal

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
 * `name#2` for the third shown), `text:Label` (Compose text too), `back`, `link:uri` (a link opened
 * from outside, e.g. `link:com.guerdons.prinefen://geloc`), `type:name=text` (into the field with
 * that id or hint, Compose too), `swipe:name` (a pager's next page, a drag leftwards across another
 * view) or `pick:name=Label` (a drop-down list's item).
 *
 * The host's and the user's part outside the app, as steps among the taps: `mail:address` follows
 * the verification link the backend stand-in mailed to the address; `push:link` sends
 * MessagingService a push message whose notification opens the link (e.g.
 * `push:com.guerdons.prinefen://account`), and `notification` taps the last notification.
 * -Dlogin=subject-or-e-mail signs in another user of the stand-in's data file (the one without a
 * card: `-Dlogin=sasha.petit@example.net`). A settings file given with -Dremote_config (say, one
 * holding `end_popins`) is read over the app's own, pointed at the stand-ins.
 *
 * The device's NFC is the host's: -Dnfc=on gives it NFC and host card emulation, switched on, with
 * the app's HCE service as the default payment service; -Dnfc=off the same hardware switched off;
 * without it the device has no NFC. A step `terminal:12.50` is a shop's contactless terminal
 * asking the phone for that amount (the wallet stand-in's HceService.tap).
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
    /**
     * The path is relative to the working directory, which is the project root under mvn.
     */
    private val screens = File("target/screens")
    /**
     * Each saved screen gets the next number, so files sort in the order they were shown.
     */
    private var shot = 0
    private var gatewayPort = 0

    @Before
    fun startStandIns() {
        // Maintenance is set before start, so the first request already sees it.
        gateway.setMaintenance(System.getProperty("maintenance") == "true")
        // Port 0 lets the system pick a free port, and start returns the one it got.
        gatewayPort = gateway.start(0)
        signIn.setLogin(System.getProperty("login"))
        val settings = File.createTempFile("remote_config", ".json")
        // A missing -Dremote_config gives empty settings. The given file's bff_host and
        // oidc_base_url are always overwritten with the loopback ports.
        val given = System.getProperty("remote_config")?.let { JSONObject(File(it).readText()) } ?: JSONObject()
        settings.writeText(
            given.put("bff_host", "localhost:$gatewayPort").put("oidc_base_url", "https://localhost:${signIn.start(0)}/op/oidc/").toString()
        )
        // The property now names the merged temp file instead of the user's file.
        System.setProperty("remote_config", settings.path)
        screens.mkdirs()
    }

    @After
    fun stopStandIns() {
        // Cleared so that a later test run in the same JVM does not read this test's temp file.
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
        // Only the first two values are used. One value alone throws IndexOutOfBoundsException,
        // and a non-number throws NumberFormatException.
        System.getProperty("location")?.split(',')?.map { it.trim().toDouble() }?.let { (latitude, longitude) ->
            val manager = application.getSystemService(LocationManager::class.java)
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                time = System.currentTimeMillis()
            })
        }
        // Without -Dnfc the device has no NFC. Any value other than "on" gives the hardware
        // switched off.
        System.getProperty("nfc")?.let { nfc(application, it == "on") }
        // onLeave saves the leaving activity itself; a null host makes save use that activity
        // instead of the top one.
        val host = AppHost(
            onActivity = { println("activity ${it.javaClass.name}") },
            onFragment = { println("fragment ${it.javaClass.name}") },
            onLeave = { save(host = null, activity = it) },
        )
        host.launch()
        // The first screen is saved before any step.
        save(host)
        // With -Dsignin=true, the sign-in button is always tapped before the -Dtaps steps. An
        // empty or missing -Dtaps adds nothing, and blank entries are dropped.
        val steps = listOfNotNull("authenticate_button".takeIf { System.getProperty("signin") == "true" }) +
            System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEach {
            println("tap $it")
            // The prefixed steps are checked first; anything else goes to host.step as a view tap.
            when {
                it.startsWith("mail:") -> followMailedLink(it.removePrefix("mail:"))
                it.startsWith("push:") -> push(it.removePrefix("push:"))
                it == "notification" -> tapLastNotification(host)
                it.startsWith("terminal:") -> {
                    // A malformed amount throws NumberFormatException. BigDecimal keeps the
                    // written scale: "12.50" stays 12.50.
                    HceService.tap(application, BigDecimal(it.removePrefix("terminal:")))
                    // The app reacts to the terminal outside host.step, so its work is settled
                    // here before the screen is saved.
                    host.settle()
                }
                else -> host.step(it)
            }
            save(host)
        }
    }

    /**
     * The features, the hardware and the payment default are set the same for on and off. Only the
     * adapter's enabled flag differs.
     */
    private fun nfc(application: Application, on: Boolean) {
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        // This comes after the hardware is declared, so that getDefaultAdapter has an adapter to
        // switch.
        shadowOf(NfcAdapter.getDefaultAdapter(application)).setEnabled(on)
        // The app's HCE service becomes the default for contactless payment.
        ShadowCardEmulation.setDefaultServiceForCategory(
            ComponentName(application, WelvivikHostApduService::class.java), CardEmulation.CATEGORY_PAYMENT,
        )
    }

    /** The user opens the mail the backend stand-in sent and follows its link. */
    private fun followMailedLink(address: String) {
        // With no mail for the address, the run stops here.
        val link = gateway.verificationLink(address) ?: throw AssertionError("no mail to $address")
        // Only the status code is printed; an error status does not stop the run. `use` closes the
        // response.
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { println("mail link $link: ${it.code}") }
    }

    /** A push message, as Firebase hands it to the app's messaging service. */
    private fun push(link: String) {
        val application = RuntimeEnvironment.getApplication()
        // The sender is "app", not the wallet's, so MessagingService shows it. The link's host
        // becomes the alert, e.g. "Open account".
        val message = bundleOf("from" to "app", "title" to application.getString(R.string.app_name),
            "alert" to "Open ${Uri.parse(link).host}", "deep_link" to link)
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(message))
    }

    private fun tapLastNotification(host: AppHost) {
        // last() throws NoSuchElementException if nothing has been posted yet.
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .allNotifications.last()
        println("notification ${notification.extras.getString(Notification.EXTRA_TITLE)}: ${notification.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        // The notification's saved intent is started through the host, like a tap from the shade.
        host.start(shadowOf(notification.contentIntent).savedIntent)
    }

    private fun save(host: AppHost?, activity: Activity? = host?.top) {
        if (activity == null) return
        // Trampolines (the redirect and deep-link screens, AppAuth's) show nothing of their own.
        if (activity.findViewById<ViewGroup>(android.R.id.content)?.childCount ?: 0 == 0) return
        save(activity.javaClass.simpleName, activity.window.decorView)
        // Dialogs shown by a fragment are named after the fragment; the others are named after
        // their own class.
        val fragments = AppHost.dialogs(activity).associateBy { it.dialog }
        AppHost.shownDialogs(activity).reversed().forEach { dialog ->
            dialog.window?.decorView?.let { save((fragments[dialog] ?: dialog).javaClass.simpleName, it) }
        }
    }

    private fun save(name: String, view: View) {
        // Views not laid out yet are skipped, because createBitmap throws on a zero width or
        // height.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // E.g. the third shot of MainActivity gives 03-MainActivity.png. From 100 on, names no
        // longer sort in order.
        val file = File(screens, "%02d-%s.png".format(++shot, name))
        // PNG is lossless, so the quality value 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${file.path}")
    }
}
