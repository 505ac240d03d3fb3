/*
 * Signs each outgoing request before it proceeds down the OkHttp chain. It appends a timestamp
 * query parameter, hashes the resulting URL with the client key through HashUtils.hmacSha512, and
 * appends that value as a signature parameter. It also adds a subscription-key header.
 */
package network.interceptor

import com.brisavik.prinefen.core.data.datasource.network.NetworkKeys
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import app.util.HashUtils

class SignatureInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        Timber.d("Interceptor: request signature")

        val request = chain.request()
        // toSeconds truncates, so 1700000000999 ms becomes 1700000000.
        val timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

        val urlWithTimestamp = request.url
            .newBuilder()
            .addQueryParameter("timestamp", timestamp.toString())
            .build()

        // If hashing throws HashException, signature stays null and the request still goes out,
        // only without a signature parameter.
        var signature: String? = null
        try {
            signature = HashUtils.hmacSha512(
                urlWithTimestamp.toString(),
                NetworkKeys.INSTANCE.clientKey(),
            )
        } catch (exception: HashUtils.HashException) {
            // Ignore
        }

        // The signature covers the URL that already carries the timestamp, so the timestamp has to
        // be added first.
        val urlWithSignature = urlWithTimestamp
            .newBuilder()
            .apply {
                signature?.let { addQueryParameter("signature", it) }
            }
            .build()

        val requestWithSignature = request
            .newBuilder()
            .url(urlWithSignature)
            .addHeader(
                "Ocp-Apim-Subscription-Key",
                NetworkKeys.INSTANCE.ocmApiSubscriptionKey(),
            )
            .build()

        return chain.proceed(requestWithSignature)
    }

    companion object
}
