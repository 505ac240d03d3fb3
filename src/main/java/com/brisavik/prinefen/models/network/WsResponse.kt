/*
 * Wraps a web-service reply read by Gson from the status and result keys. statusCode falls back to
 * UNKNOWN when status is missing.
 */
package com.brisavik.prinefen.models.network

import com.google.gson.annotations.SerializedName
import java.util.Date

class WsResponse<out T> {

    @SerializedName("status")
    var status: WsResponseStatus? = null
        private set

    @SerializedName("result")
    val data: T? = null

    var response: Date? = null

    val statusCode: WsStatusCode
        get() = status?.code ?: WsStatusCode.UNKNOWN

    /**
     * False when status is null, not only when it reports failure.
     */
    val isSuccess get() = status?.isSuccess() == true

    fun hasData() = data != null
}
