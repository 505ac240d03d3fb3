package com.brisavik.prinefen.topup.presentation.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import androidx.navigation.findNavController
import com.brisavik.prinefen.activities.ThreeDsSecureActivity
import com.brisavik.prinefen.authentication.domain.usecases.IsLoggedInUseCase
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import com.guerdons.prinefen.R
import com.hipay.fullservice.core.client.SecureVaultClient
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession

/**
 * The top-up card form as the app opens it, signed in against the backend's stand-in, with the
 * card-payment provider's stand-in refusing cards unless the test lets it accept.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpCardAssociationActivityTest {
    private val session = StandInSession()
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(application)
        session.open()
        session.signInThroughTheStandIn()
        session.scope.getInstance(IsLoggedInUseCase::class.java).setLoggedIn(true)
    }

    @After
    fun tearDown() {
        SecureVaultClient.setAcceptsCards(false)
        session.close()
    }

    @Test
    fun aMalformedFormIsFlaggedAndNothingIsSent() {
        // Were the form sent, the accepting provider would let it go on to the enrollment.
        SecureVaultClient.setAcceptsCards(true)
        val form = Robolectric.buildActivity(TopUpCardAssociationActivity::class.java).setup().get()
        fill(form, holder = "Camille Martin", number = "4970 1011 2233 4456", expiry = "13/29", cvv = "12")

        form.findViewById<View>(R.id.top_up_card_association_continue_button)!!.performClick()
        repeat(20) { idle() }

        assertNull(form.findViewById<TextInputLayout>(R.id.top_up_card_association_holder_container)!!.error)
        assertNotNull(form.findViewById<TextInputLayout>(R.id.top_up_card_setting_card_number_container)!!.error)
        assertNotNull(form.findViewById<TextInputLayout>(R.id.top_up_card_association_expiration_date_container)!!.error)
        assertNotNull(form.findViewById<TextInputLayout>(R.id.top_up_card_association_cvv_container)!!.error)
        assertNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun aRefusedCardEndsOnTheFailedScreen() {
        val form = Robolectric.buildActivity(TopUpCardAssociationActivity::class.java).setup().get()
        fill(form)

        form.findViewById<View>(R.id.top_up_card_association_continue_button)!!.performClick()

        val next = waitFor { shadowOf(application).nextStartedActivity }
        val guide = Robolectric.buildActivity(GuideTopUpActivity::class.java, next).setup().get()
        assertEquals(R.id.topUpFailedFragment, guide.findNavController(R.id.nav_host_container).currentDestination?.id)
    }

    @Test
    fun aResultScreenRebuiltAfterRotationIsNotShownTwice() {
        val intent = Intent(application, GuideTopUpActivity::class.java).putExtra("EXTRA_FAILED", true)
        val guide = Robolectric.buildActivity(GuideTopUpActivity::class.java, intent).setup().recreate()

        val navController = guide.get().findNavController(R.id.nav_host_container)
        assertEquals(R.id.topUpFailedFragment, navController.currentDestination?.id)
        assertEquals(R.id.topUpGuideFragment, navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun aFailedStatusCheckIsShownAndAskedAgainUntilTheTopUpIsActive() {
        // Top-up not activated yet at the backend: the status request fails with no result.
        val intent = Intent(application, GuideTopUpActivity::class.java).putExtra("EXTRA_PENDING", "EXTRA_PENDING")
        val guide = Robolectric.buildActivity(GuideTopUpActivity::class.java, intent).setup().get()
        waitFor { guide.supportFragmentManager.findFragmentByTag("PLUXEE_PAY_STATUS_SCREEN") }

        val topUp = session.gatewayData.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("topUp")
        topUp.addProperty("benefStatus", "ACTIVE")
        topUp.getAsJsonArray("tokens").add(JsonParser.parseString(
            """{"token": "tok-1", "pan_last_digits": "4455", "type": "VISA", "card_expiry_date": "12/29",
               "status": {"emitter_status": "ACTIVE", "psp_status": "VALID"}}"""
        ))
        // The screen's clock goes on a second at a time, so its next checks come due.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            guide.findNavController(R.id.nav_host_container).currentDestination?.id?.takeIf { it == R.id.topUpSuccessFragment }
        }
    }

    @Test
    fun anAcceptedCardIsEnrolledThroughThreeDSecureAndEndsOnSuccess() {
        SecureVaultClient.setAcceptsCards(true)
        val form = Robolectric.buildActivity(TopUpCardAssociationActivity::class.java).setup().get()
        fill(form)
        form.findViewById<View>(R.id.top_up_card_association_continue_button)!!.performClick()

        // Top-up activated at the backend, the card's token goes on to the enrollment.
        val enrollment = waitFor { shadowOf(form).nextStartedActivityForResult }
        assertEquals(TopUpThresholdActivity::class.java.name, enrollment.intent.component?.className)
        val threshold = Robolectric.buildActivity(TopUpThresholdActivity::class.java, enrollment.intent).setup().get()

        // The backend asks for 3-D Secure; the browser's part: its page sends it to the return URL.
        val secure = waitFor { shadowOf(threshold).nextStartedActivityForResult }
        val page = secure.intent.getStringExtra("EXTRA_WEB_VIEW_URL")!!
        val returnUrl = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
        val threeDs = Robolectric.buildActivity(ThreeDsSecureActivity::class.java, secure.intent).setup().get()
        val webView = threeDs.findViewById<WebView>(R.id.webview_root)!!
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(returnUrl))

        val pending = waitFor { shadowOf(application).nextStartedActivity }
        val guide = Robolectric.buildActivity(GuideTopUpActivity::class.java, pending).setup().get()
        waitFor { guide.findNavController(R.id.nav_host_container).currentDestination?.id?.takeIf { it == R.id.topUpSuccessFragment } }
    }

    private fun fill(
        form: TopUpCardAssociationActivity,
        holder: String = "Camille Martin",
        number: String = "4970 1011 2233 4455",
        expiry: String = "12/29",
        cvv: String = "123",
    ) {
        form.findViewById<EditText>(R.id.top_up_card_association_holder_name)!!.setText(holder)
        form.findViewById<EditText>(R.id.top_up_card_association_card_number)!!.setText(number)
        form.findViewById<EditText>(R.id.top_up_card_association_date_expiration)!!.setText(expiry)
        form.findViewById<EditText>(R.id.top_up_card_association_cvv)!!.setText(cvv)
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** Runs the main looper while the stand-ins answer on other threads, until [probe] gives a value. */
    private fun <T> waitFor(probe: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            probe()?.let { return it }
        }
        throw AssertionError("nothing came within 20 s")
    }
}
