@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.core.data.datasource.network

import android.app.Application
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.di.NetworkModule
import app.util.MaintenanceLogger
import com.brisavik.prinefen.core.data.datasource.local.AuthService
import com.brisavik.prinefen.core.data.datasource.local.AuthStateManager
import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager
import kotlinx.coroutines.runBlocking
import managers.NetworkManager2
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import standin.OidcStandIn
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * NetworkManager's clients against the stand-in gateway and sign-in provider, which the app finds
 * through its remote config settings (pointed here at the ports the stand-ins got).
 */
@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {
    private val gateway = BackendStandIn()
    private val signIn = OidcStandIn()
    private lateinit var scope: Scope
    private lateinit var application: Application

    @Before
    fun setUp() {
        val gatewayPort = gateway.start(0)
        val signInPort = signIn.start(0)
        val settings = File.createTempFile("remote_config", ".json")
        settings.writeText(
            """{"bff_host": "localhost:$gatewayPort", "oidc_base_url": "https://localhost:$signInPort/op/oidc/"}"""
        )
        System.setProperty("remote_config", settings.path)
        application = RuntimeEnvironment.getApplication()
        scope = Toothpick.openScope(application)
        scope.installModules(
            object : Module() {
                init {
                    bind(Application::class.java).toInstance(application)
                }
            },
            NetworkModule(),
        )
    }

    @After
    fun tearDown() {
        Toothpick.closeScope(application)
        System.clearProperty("remote_config")
        gateway.stop()
        signIn.stop()
    }

    @Test
    fun cardBalanceFollowsTheCardTransactions() {
        signInThroughTheStandIn()
        val networkManager = scope.getInstance(NetworkManager2::class.java)

        val response = call { networkManager.affiliatesApi().getCardBalance("pass-1") }

        assertEquals(200, response.code())
        assertEquals(322.0, response.body()!!.overallBalance!!, 0.001)
        assertEquals(404, call { networkManager.affiliatesApi().getCardBalance("pass-9") }.code())
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceOn401() {
        signIn.setAccessTokenSeconds(0)
        signInThroughTheStandIn()
        signIn.setAccessTokenSeconds(3600)
        val networkManager = scope.getInstance(NetworkManager2::class.java)

        val response = call { networkManager.affiliatesApi().getCardBalance("pass-1") }

        assertEquals(200, response.code())
        assertEquals(1, signIn.refreshCount())
    }

    @Test
    fun a503IsReportedAsMaintenance() {
        val events = mutableListOf<MaintenanceLogger.Event>()
        val subscriber = object {
            @Subscribe
            fun onEvent(event: MaintenanceLogger.Event) {
                events.add(event)
            }
        }
        EventBus.getDefault().register(subscriber)
        MaintenanceLogger.register(subscriber)
        gateway.setMaintenance(true)
        try {
            val networkManager = scope.getInstance(NetworkManager2::class.java)

            val response = call { networkManager.apiService().checkAppVersion("android", "9.1.0") }

            assertEquals(503, response.code())
            assertEquals(listOf<MaintenanceLogger.Event>(MaintenanceLogger.MaintenanceReason.MAINTENANCE), events)
        } finally {
            MaintenanceLogger.unregister(subscriber)
            MaintenanceLogger.reset()
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /**
     * The authorisation code flow as the app runs it, with the browser's part (following the
     * provider's redirect) done here.
     */
    private fun signInThroughTheStandIn() {
        val remoteConfig = scope.getInstance(RemoteConfigManager::class.java)
        val oidc = remoteConfig.getStringValue("oidc_base_url")
        val configuration = AuthorizationServiceConfiguration(Uri.parse(oidc + "auth"), Uri.parse(oidc + "token"))
        val stateManager = scope.getInstance(AuthStateManager::class.java)
        stateManager.replace(AuthState(configuration))
        val request = AuthorizationRequest.Builder(
            configuration,
            AuthKeys.INSTANCE.clientId(),
            ResponseTypeValues.CODE,
            Uri.parse("com.guerdons.prinefen://oidc/callback"),
        ).setScope("openid offline_access").build()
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
        assertNotNull(stateManager.getCurrent().refreshToken)
    }

    /** Runs a call off the main thread, which stays free for AppAuth's callbacks. */
    private fun <T> call(block: suspend () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            val future: Future<T> = executor.submit(Callable { runBlocking { block() } })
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
