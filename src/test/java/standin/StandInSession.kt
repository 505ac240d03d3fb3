@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package standin

import android.Manifest
import android.app.Application
import android.net.Uri
import android.os.Looper
import com.brisavik.prinefen.core.data.datasource.local.AuthService
import com.brisavik.prinefen.core.data.datasource.local.AuthStateManager
import com.brisavik.prinefen.core.data.datasource.local.SecuredAuthStateManager
import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager
import com.brisavik.prinefen.core.data.datasource.network.AuthKeys
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import io.paperdb.Paper
import io.realm.Realm
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * For tests: the stand-in gateway and sign-in provider on free ports, the app's remote config
 * settings pointed at them, and the app scope opened with the given modules.
 */
class StandInSession(private vararg val modules: Module) {
    val gateway = BackendStandIn()
    val signIn = OidcStandIn()
    lateinit var scope: Scope

    /** The gateway stand-in's own state, for a test that sets up or reads what the backend holds. */
    val gatewayData: JsonObject
        get() = gateway.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(gateway) as JsonObject
    private lateinit var application: Application

    fun open() {
        val gatewayPort = gateway.start(0)
        val signInPort = signIn.start(0)
        val settings = File.createTempFile("remote_config", ".json")
        settings.writeText(
            """{"bff_host": "localhost:$gatewayPort", "oidc_base_url": "https://localhost:$signInPort/op/oidc/"}"""
        )
        System.setProperty("remote_config", settings.path)
        application = RuntimeEnvironment.getApplication()
        // As BaseApplication does before it opens the app scope.
        Paper.init(application)
        Realm.init(application)
        scope = openAppScope(application, *modules)
    }

    /**
     * [open], on a device as a signed-in run needs it: Firebase started as the manifest's
     * FirebaseInitProvider does (Robolectric starts no providers) and the location granted.
     */
    fun openApp(): AppHost {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        open()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return AppHost()
    }

    fun close() {
        Toothpick.closeScope(application)
        System.clearProperty("remote_config")
        gateway.stop()
        signIn.stop()
    }

    /**
     * The authorisation code flow as the app runs it, with the browser's part (following the
     * provider's redirect) done here; [critical] signs in the critical scope that protected card
     * actions ask for. Returns the token response.
     */
    fun signInThroughTheStandIn(critical: Boolean = false): TokenResponse {
        val oidc = scope.getInstance(RemoteConfigManager::class.java).getStringValue("oidc_base_url")
        val configuration = AuthorizationServiceConfiguration(Uri.parse(oidc + "auth"), Uri.parse(oidc + "token"))
        val stateManager = scope.getInstance(
            if (critical) SecuredAuthStateManager::class.java else AuthStateManager::class.java
        )
        stateManager.replace(AuthState(configuration))
        val request = AuthorizationRequest.Builder(
            configuration,
            AuthKeys.INSTANCE.clientId(),
            ResponseTypeValues.CODE,
            Uri.parse("com.guerdons.prinefen://oidc/callback"),
        ).setScope(if (critical) "openid offline_access consumer:bff:critical" else "openid offline_access").build()
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        val redirect = browser.newCall(Request.Builder().url(request.toUri().toString()).build()).execute()
            .use { it.header("Location") }
        val authorization = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
        stateManager.updateAfterAuthorization(authorization, null)

        val service = scope.getInstance(AuthService::class.java).getAuthorizationService()
        var token: TokenResponse? = null
        service.performTokenRequest(authorization.createTokenExchangeRequest()) { response, exception ->
            stateManager.updateAfterTokenResponse(response, exception)
            token = response
        }
        while (token == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        service.dispose()
        return token!!
    }

    /** Runs a call off the main thread, which stays free for AppAuth's callbacks. */
    fun <T> call(block: suspend () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            val future = executor.submit(Callable { runBlocking { block() } })
            while (!future.isDone) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return future.get()
        } finally {
            executor.shutdown()
        }
    }
}

/** Runs the main looper while the stand-ins answer on other threads, until [probe] gives a value. */
fun <T> waitFor(probe: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        probe()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing came within 20 s")
}
