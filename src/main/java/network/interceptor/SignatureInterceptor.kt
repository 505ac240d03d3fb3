package network.interceptor

import com.brisavik.prinefen.core.data.datasource.network.NetworkKeys
import java.util.concurrent.TimeUnit
import kt.f0_2
import kt.x_2
import logging.Logger
import app.util.HashUtils

class SignatureInterceptor : x_2 {

    override fun a(chain: x_2.a_2): f0_2 {
        Logger.d("Interceptor: request signature")

        val request = chain.d()
        // The timestamp is in whole seconds, not milliseconds.
        val timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

        // The timestamp joins the query before hashing, so the signature covers it.
        val urlWithTimestamp = request.i()
            .p()
            .b("timestamp", timestamp.toString())
            .c()

        var signature: String? = null
        // If hashing fails, the request is still sent with the timestamp but without a signature
        // parameter.
        try {
            signature = HashUtils.hmacSha512(
                urlWithTimestamp.toString(),
                NetworkKeys.clientKey(),
            )
        } catch (exception: HashUtils.HashException) {
            // Ignore
        }

        // The signature is appended after the timestamp and is not itself part of the signed URL.
        val urlWithSignature = urlWithTimestamp
            .p()
            .apply {
                signature?.let { b("signature", it) }
            }
            .c()

        // The subscription key header is added to every request, signed or not.
        val requestWithSignature = request
            .g()
            .h(urlWithSignature)
            .a(
                "Ocp-Apim-Subscription-Key",
                NetworkKeys.ocmApiSubscriptionKey(),
            )
            .b()

        return chain.a(requestWithSignature)
    }

    companion object
}
