/*
 * Adapts a Volley NetworkResponse to Channels; url is always null.
 */
package app.http

import com.android.volley.NetworkResponse

class ApiResponse(networkResponse: NetworkResponse) : Channels {
    override val url: String? = null
    override val statusCode : Int? = networkResponse.statusCode
    override val headers: Map<String, String> = networkResponse.headers
    /**
     * Decodes the bytes with the platform default charset.
     */
    override val body : String = String(networkResponse.data)
}
