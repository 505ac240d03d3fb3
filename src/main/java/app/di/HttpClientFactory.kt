/*
 * Gives subclasses a preconfigured OkHttp client builder that they can extend before building it.
 * The builder has 60-second connect and read timeouts, certificate pins for one wildcard host, and
 * an interceptor that sets a fixed User-Agent on every outgoing request.
 */
package app.di

import android.os.Build
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val CONNECTION_TIMEOUT_SEC = 60L
private const val READ_TIMEOUT_SEC = 60L

abstract class HttpClientFactory {

    private val pinnedHost = "*.mealvoucher.example"

    private fun userAgentInterceptor(): Interceptor {
        // Each interceptor formats its user agent once. Locale.ENGLISH keeps %d in ASCII digits
        // under any device locale, and the device fields are read from Build when the string is
        // formatted.
        val userAgent = String.format(
            Locale.ENGLISH,
            "Pass Restaurant/%s.%d (%s; Android %s (API %d)) %s %s",
            "9.1.0",
            252161519,
            "com.example.prinefen",
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT,
            Build.MANUFACTURER,
            Build.MODEL
        )

        return Interceptor { chain -> chain.addUserAgent(userAgent) }
    }

    /**
     * header replaces any User-Agent already on the request instead of adding a second one, and
     * the rebuilt request continues down the chain.
     */
    private fun Interceptor.Chain.addUserAgent(userAgent: String): Response =
        proceed(
            request()
                .newBuilder()
                .header("User-Agent", userAgent)
                .build()
        )

    /**
     * Each call returns a new builder. Because of the pinner, a TLS connection to a host that
     * matches the pattern fails unless its certificate chain contains one of the listed keys.
     */
    open fun createClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT_SEC, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SEC, TimeUnit.SECONDS)
            .certificatePinner(
                CertificatePinner.Builder()
                    .add(pinnedHost, "sha256/9GHEz9wpxeEYPkNEwnnLHoHNoP3d4cUlE+pWTsMUhvk= ")
                    .add(pinnedHost, "sha256/WGJkyYjx1QMdMe0UqlyOKXtydPDVrk7sl2fV+nNm1r4= ")
                    .add(pinnedHost, "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4= ")
                    .build()
            )
            .addInterceptor(userAgentInterceptor())
}
