/*
 * Builds and holds the three Retrofit services the app calls, all pointed at one base URL
 * assembled from remote-config values. Construction registers this object as the remote-config
 * callback and then runs rebuildServices. That method creates the Gson parser, resolves and
 * validates the URL, and builds a general client, an OAuth client and an authenticated client,
 * each with its own interceptor set. A later update that includes the host key repeats the rebuild
 * and replaces every field, so a caller that kept an older service instance still uses the old
 * base URL.
 */
package com.brisavik.prinefen.core.data.datasource.network

import app.di.HttpClientFactory
import app.postprocess.PostProcessAdapterFactory
import timber.log.Timber
import androidx.annotation.Keep
import com.brisavik.prinefen.core.data.datasource.managers.RemoteConfigManager
import com.brisavik.prinefen.core.data.datasource.network.oauth2.AuthAuthenticator
import com.brisavik.prinefen.models.Conditions
import com.brisavik.prinefen.models.deserialisers.ConditionsDeserializer
import com.brisavik.prinefen.models.deserialisers.WsStatusCodeDeserializer
import com.brisavik.prinefen.models.network.WsStatusCode
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import managers.NetworkManager2
import network.interceptor.AffiliatesApi
import network.interceptor.ApiService
import network.interceptor.SignatureInterceptor
import network.interceptor.UserApi
import config.RemoteConfigCallback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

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

    /**
     * Every Retrofit and service field stays null until rebuildServices has run. The init block
     * runs it, so the getters' non-null assertions hold once construction has finished.
     */
    private var apiRetrofit: Retrofit? = null
    private var apiService: ApiService? = null

    private var oauthRetrofit: Retrofit? = null
    private var oauthService: UserApi? = null

    private var authRetrofit: Retrofit? = null
    private var authService: AffiliatesApi? = null

    private var gson: Gson? = null



    /**
     * This builds the base url for the gateway from the given host and the bff path from remote config.
     * Note that it removes the "/v1" version from the bff path.
     */
    private fun buildBaseUrl(bffUrl: String): String {
        val bffPathFromConfig = remoteConfigManager.getStringValue("bff_base_path")
        val bffPath = if (bffPathFromConfig.isNotEmpty()) {
            bffPathFromConfig.replace("/v1", "")
        } else {
            "fr/consumer_prd/consumer-bff/api".replace("/v1", "")
        }
        return "https://$bffUrl/$bffPath/"
    }


    init {
        // The callback is set before the first build so that any later activated update reaches
        // onRemoteConfigUpdated. The first build reads whatever values are active at that moment,
        // defaults included.
        remoteConfigManager.callback = this
        rebuildServices()
    }

    private fun initAuthenticatedApi(bffUrl: String) {
        val clientBuilder = mOkHttpClientBuilderProvider.createClientBuilder()

        // OkHttp consults the authenticator on 401 responses. The application interceptor runs
        // once per call, while both network interceptors run on every network attempt, with the
        // code check closest to the wire so its rewritten 503 passes back through
        // SignatureInterceptor.
        clientBuilder.authenticator(mAuthAuthenticator)
        clientBuilder.addNetworkInterceptor(SignatureInterceptor())
        clientBuilder.addInterceptor(mAuthAuthenticator.interceptor())
        clientBuilder.addNetworkInterceptor(codeCheckInterceptor)
        val client = clientBuilder.build()

        authRetrofit = createRetrofit(client, bffUrl)
        authService = authRetrofit!!.create(AffiliatesApi::class.java)
    }

    private fun createRetrofit(
        client: OkHttpClient,
        bffUrl: String
    ): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(bffUrl)
        // The converter is added only when gson is set. rebuildServices assigns it before any
        // createRetrofit call, so every Retrofit built here parses with that configured instance.
        gson?.let {
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(it))
        }
        retrofitBuilder.client(client)
        val retrofit = retrofitBuilder.build()
        return retrofit
    }

    private fun initOauthServices(bffUrl: String) {
        val clientBuilder = mOkHttpClientBuilderProvider.createClientBuilder()
        clientBuilder.authenticator(mAuthAuthenticator)
        clientBuilder.addNetworkInterceptor(SignatureInterceptor())
        // Same layout as the authenticated client, except that the application interceptor comes
        // from securedInterceptor().
        clientBuilder.addInterceptor(mAuthAuthenticator.securedInterceptor())
        clientBuilder.addNetworkInterceptor(codeCheckInterceptor)
        val client = clientBuilder.build()
        oauthRetrofit = createRetrofit(client, bffUrl)
        oauthService = oauthRetrofit!!.create(UserApi::class.java)
    }

    private fun initGeneralApi(bffUrl: String) {
        val clientBuilder = mOkHttpClientBuilderProvider.createClientBuilder()
        // This client has no authenticator and no auth interceptor; requests pass only through
        // SignatureInterceptor and the code check.
        clientBuilder.addNetworkInterceptor(SignatureInterceptor())
        clientBuilder.addNetworkInterceptor(codeCheckInterceptor)
        val client = clientBuilder.build()
        apiRetrofit = createRetrofit(client, bffUrl)
        apiService = apiRetrofit!!.create(ApiService::class.java)
    }

    override fun onRemoteConfigUpdated(keys: Set<String>) {
        // Only a change to "bff_host" triggers a rebuild, and a change to "bff_base_path" alone
        // takes effect at the next rebuild. This callback runs after activation, so the rebuild
        // reads the new values.
        if (keys.contains("bff_host")) {
            Timber.d("💾 ✅ RemoteConfig updated BFF url")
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
        val pattern: Pattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE)
        return try {
            val url = URL(urlString)
            pattern.matcher(urlString).matches() && url.protocol == "https"
        } catch (exception: MalformedURLException) {
            false
        }
    }

    override fun getOauthRetrofit(): Retrofit? {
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

    override fun getApiRetrofit(): Retrofit {
        return authRetrofit!!
    }

    /**
     * This will call the functionallity to create the services needed by the app. It will call the remote config for url and web safety.
     */
    fun rebuildServices() {
        // First rebuild the gson parser
        gson = GsonBuilder()
            .setLenient().registerTypeAdapterFactory(PostProcessAdapterFactory())
            .registerTypeAdapter(WsStatusCode::class.java, WsStatusCodeDeserializer())
            .registerTypeAdapter(Conditions::class.java, ConditionsDeserializer())
            .create()
        val bffUrl = buildBaseUrl(remoteConfigManager.getStringValue("bff_host"))
        Timber.d("🛠️ <-- Received URL from remoteConfig $bffUrl")
        val finalBffUrl = if (isValidUrl(bffUrl)) {
            bffUrl

        } else {
            // Any host that fails isValidUrl is replaced by this fixed host, combined with the
            // same remote-config path.
            buildBaseUrl("api.vouchers.example")
        }
        Timber.d("🛠️ <-- Building network services for $finalBffUrl")
        initGeneralApi(finalBffUrl)
        initOauthServices(finalBffUrl)
        initAuthenticatedApi(finalBffUrl)
    }
}
