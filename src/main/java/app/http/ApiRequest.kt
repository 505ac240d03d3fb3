/*
 * Volley request typed to Channels: parseNetworkResponse turns each NetworkResponse into either a
 * VolleyError or an ApiResponse cached from its headers, and Volley then hands successes to
 * deliverResponse.
 */
package app.http

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser

open class ApiRequest(
    method: Int,
    url: String,
    private val responseListener: Response.Listener<Channels>?,
    errorListener: Response.ErrorListener
) : Request<Channels>(method, url, errorListener) {
    /**
     * With a null listener the parsed response is silently dropped, while errors still reach
     * errorListener through the base class.
     */
    override fun deliverResponse(response: Channels) {
        responseListener?.onResponse(response)
    }

    // Status codes 400..599 are reported as errors, everything else is parsed as a response
    override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<Channels> =
        if (networkResponse.statusCode in 400..599) Response.error(VolleyError(networkResponse)) else Response.success(
            ApiResponse(networkResponse),
            HttpHeaderParser.parseCacheHeaders(networkResponse)
        )

    companion object
}
