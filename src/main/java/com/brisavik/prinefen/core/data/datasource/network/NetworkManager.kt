package com.brisavik.prinefen.core.data.datasource.network

import app.di.HttpClientFactory
import app.postprocess.PostProcessAdapterFactory
import logging.Logger2
import annotation.Keep
import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager
import com.brisavik.prinefen.core.data.datasource.network.oauth2.AuthAuthenticator
import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.deserialisers.ConditionsDeserializer
import com.brisavik.prinefen.models.deserialisers.WsStatusCodeDeserializer
import com.brisavik.prinefen.models.network.WsStatusCode
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern
import kt.a0_2
import l9.e_2
import l9.f_2
import managers.NetworkManager2
import network.interceptor.AffiliatesApi
import network.interceptor.ApiService
import network.interceptor.SignatureInterceptor
import network.interceptor.UserApi
import config.RemoteConfigCallback
import xu.u_2
import yu.a_2

/**
 * The manager will retrieve or build all the services needed by the app.
 */
@Keep
class NetworkManager(
    private val mAuthAuthenticator: AuthAuthenticator,
    private val codeCheckInterceptor: HttpCodeCheckInterceptor,
    private val remoteConfigManager: RemoteConfigManager,
    private val mOkHttpClientBuilderProvider: HttpClientFactory,
) : NetworkManager2, RemoteConfigCallback {

    private var apiRetrofit: u_2? = null
    private var apiService: ApiService? = null

    private var oauthRetrofit: u_2? = null
    private var oauthService: UserApi? = null

    private var authRetrofit: u_2? = null
    private var authService: AffiliatesApi? = null

    private var gson: e_2? = null



    /**
     * This builds the base url for the gateway from the given host and the bff path from remote config.
     * Note that it removes the "/v1" version from the bff path.
     */
    private fun buildBaseUrl(bffUrl: String): String {
        // Any "/v1" segment is removed whether the path comes from config or the fallback, so the
        // version is never part of the base URL.
        val bffPathFromConfig = remoteConfigManager.getStringValue("bff_base_path")
        val bffPath = if (bffPathFromConfig.isNotEmpty()) {
            bffPathFromConfig.replace("/v1", "")
        } else {
            "fr/consumer_prd/consumer-bff/api".replace("/v1", "")
        }
        return "https://$bffUrl/$bffPath/"
    }


    init {
        // Registering here means a later RemoteConfigManager user that also sets callback would
        // stop this manager from rebuilding on host changes.
        remoteConfigManager.callback = this
        // Services are built eagerly so the getters can assume non-null values right after
        // construction.
        rebuildServices()
    }

    private fun initAuthenticatedApi(bffUrl: String) {
        val clientBuilder = mOkHttpClientBuilderProvider.createClientBuilder()

        // The authenticator retries on auth failures, while the application interceptor attaches
        // credentials up front.
        clientBuilder.c(mAuthAuthenticator)
        clientBuilder.b(SignatureInterceptor())
        clientBuilder.a(mAuthAuthenticator.interceptor())
        // Added as a network interceptor after the signature one, so it sees the raw server status
        // code for each network call.
        clientBuilder.b(codeCheckInterceptor)
        val client = clientBuilder.d()

        authRetrofit = createRetrofit(client, bffUrl)
        authService = authRetrofit!!.b(AffiliatesApi::class.java)
    }

    private fun createRetrofit(
        client: a0_2,
        bffUrl: String
    ): u_2 {
        val retrofitBuilder = u_2.b_2()
        retrofitBuilder.b(bffUrl)
        // Without a parser set, Retrofit gets no Gson converter; rebuildServices always sets it
        // first.
        gson?.let {
            retrofitBuilder.a(a_2.f(it))
        }
        retrofitBuilder.f(client)
        val retrofit = retrofitBuilder.d()
        return retrofit
    }

    private fun initOauthServices(bffUrl: String) {
        val clientBuilder = mOkHttpClientBuilderProvider.createClientBuilder()
        clientBuilder.c(mAuthAuthenticator)
        clientBuilder.b(SignatureInterceptor())
        clientBuilder.a(mAuthAuthenticator.securedInterceptor())
        clientBuilder.b(codeCheckInterceptor)
        val client = clientBuilder.d()
        oauthRetrofit = createRetrofit(client, bffUrl)
        oauthService = oauthRetrofit!!.b(UserApi::class.java)
    }

    private fun initGeneralApi(bffUrl: String) {
        val clientBuilder = mOkHttpClientBuilderProvider.createClientBuilder()
        clientBuilder.b(SignatureInterceptor())
        clientBuilder.b(codeCheckInterceptor)
        val client = clientBuilder.d()
        apiRetrofit = createRetrofit(client, bffUrl)
        apiService = apiRetrofit!!.b(ApiService::class.java)
    }

    override fun onRemoteConfigUpdated(keys: Set<String>) {
        // Only a host change triggers a rebuild; a "bff_base_path" change alone is picked up at
        // the next rebuild.
        if (keys.contains("bff_host")) {
            Logger2.debug("💾 ✅ RemoteConfig updated BFF url")
            rebuildServices()
        }
    }

    /**
     * This will check if the given url  is a valid https url.
     * @param urlString The url to check.
     * @return True if the url is a valid https url, false otherwise.
     */
    private fun isValidUrl(urlString: String): Boolean {
        // Construct regex to match valid https URLs only.
        val urlRegex = "^https://[a-zA-Z0-9.-]+(:[0-9]+)?(/.*)?$"
        // Both the regex and URL parsing must agree: the host may contain only letters, digits,
        // dots and hyphens, and the scheme must be https.
        val pattern: Pattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE)
        return try {
            val url = URL(urlString)
            pattern.matcher(urlString).matches() && url.protocol == "https"
        } catch (exception: MalformedURLException) {
            false
        }
    }

    override fun getOauthRetrofit(): u_2? {
        return oauthRetrofit
    }

    override fun getOauthService(): UserApi {
        return oauthService!!
    }

    override fun getAuthService(): AffiliatesApi {
        return authService!!
    }

    override fun getApiService(): ApiService {
        return apiService!!
    }

    /**
     * This returns the authenticated Retrofit instance, not the one behind getApiService.
     */
    override fun getApiRetrofit(): u_2 {
        return authRetrofit!!
    }

    /**
     * This will call the functionallity to create the services needed by the app. It will call the remote config for url and web safety.
     */
    fun rebuildServices() {
        // First rebuild the gson parser
        gson = f_2()
            .g().d(PostProcessAdapterFactory())
            .c(WsStatusCode::class.java, WsStatusCodeDeserializer())
            .c(Conditions::class.java, ConditionsDeserializer())
            .b()
        val bffUrl = buildBaseUrl(remoteConfigManager.getStringValue("bff_host"))
        Logger2.debug("🛠️ <-- Received URL from remoteConfig $bffUrl")
        // An empty or malformed host yields an invalid URL, so the built-in host is used with the
        // same path rules.
        val finalBffUrl = if (isValidUrl(bffUrl)) {
            bffUrl

        } else {
            buildBaseUrl("api.vouchers.example")
        }
        Logger2.debug("🛠️ <-- Building network services for $finalBffUrl")
        // All three service sets are replaced together, so they always share one base URL;
        // references held by callers to old services keep the old URL.
        initGeneralApi(finalBffUrl)
        initOauthServices(finalBffUrl)
        initAuthenticatedApi(finalBffUrl)
    }
}
