@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brisavik.prinefen.firstCardRegistration.domain.usecases

import android.app.Application
import android.net.Uri
import android.os.Looper
import app.di.NetworkModule
import app.di.RepositoryModule
import com.brisavik.prinefen.core.data.datasource.local.AuthService
import com.brisavik.prinefen.core.data.datasource.local.AuthStateManager
import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager
import com.brisavik.prinefen.core.data.datasource.network.AuthKeys
import java.io.File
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
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import standin.OidcStandIn
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The e-mail check of the first card registration, taken from the app scope as the screens get it
 * and run against the backend's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SendEmailVerificationUseCaseTest {
    private val gateway = BackendStandIn()
    private val signIn = OidcStandIn()
    private lateinit var application: Application
    private lateinit var scope: Scope

    @Before
    fun setUp() {
        val gatewayPort = gateway.start(0)
        val signInPort = signIn.start(0)
        val settings = File.createTempFile("remote_config", ".json")
        settings.writeText("""{"bff_host": "localhost:$gatewayPort", "oidc_base_url": "https://localhost:$signInPort/op/oidc/"}""")
        System.setProperty("remote_config", settings.path)
        application = RuntimeEnvironment.getApplication()
        scope = Toothpick.openScope(application)
        scope.installModules(
            object : Module() {
                init {
                    bind(Application::class.java).toInstance(application)
                }
            },
            RepositoryModule(),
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
    fun theVerificationMailIsAskedForOnlyWhenSignedIn() {
        val useCase = scope.getInstance(SendEmailVerificationUseCase::class.java)

        assertFalse(call { useCase.sendEmailVerification("holder@example.org") })
        signInThroughTheStandIn()
        assertTrue(call { useCase.sendEmailVerification("holder@example.org") })
    }

    /** The authorisation code flow, with the browser's redirect followed here. */
    private fun signInThroughTheStandIn() {
        val oidc = scope.getInstance(RemoteConfigManager::class.java).getStringValue("oidc_base_url")
        val configuration = AuthorizationServiceConfiguration(Uri.parse(oidc + "auth"), Uri.parse(oidc + "token"))
        val stateManager = scope.getInstance(AuthStateManager::class.java)
        stateManager.replace(AuthState(configuration))
        val request = AuthorizationRequest.Builder(
            configuration, AuthKeys.INSTANCE.clientId(), ResponseTypeValues.CODE,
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
    }

    /** Runs a call off the main thread, which stays free for AppAuth's callbacks. */
    private fun <T> call(block: suspend () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            val future = executor.submit<T> { runBlocking { block() } }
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
