/*
 * Adapts a Retrofit call for the encrypted PAN to the (response, error) shape that
 * CipheredPanCallback implements. It passes the data with a null error on success, and a null
 * response with a TaskError otherwise.
 */
package com.brisavik.prinefen.tools.sodexopay

import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.CardEncryptedPanResponse
import com.brisavik.prinefen.models.network.WsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class CipheredPanRetrofitCallback internal constructor(private val callback: (CardEncryptedPanResponse?, TaskError?) -> Unit,
                                                       private val helper: BrisavikPayHelper) : Callback<WsResponse<CardEncryptedPanResponse>> {
  override fun onFailure(call: Call<WsResponse<CardEncryptedPanResponse>>, t: Throwable) {
    // Transport failures, such as no connection, arrive here, and the security helper converts the
    // throwable into a TaskError.
    Timber.w(t, "Cannot get card encrypted PAN")
    callback.invoke(null, BrisavikPayHelper.getSecurityHelper(helper).fromThrowable(t))
  }

  override fun onResponse(call: Call<WsResponse<CardEncryptedPanResponse>>, response: Response<WsResponse<CardEncryptedPanResponse>>) {
    val wsResponse = response.body()

    // Retrofit leaves body() null for non-2xx responses, so an HTTP error and a body whose
    // isSuccess is false both take the error branch.
    if (wsResponse != null && wsResponse.isSuccess) {
      callback.invoke(wsResponse.data, null)
    } else {
      val error = BrisavikPayHelper.getSecurityHelper(helper).fromWsResponse(
          BrisavikPayHelper.getNetworkManager(helper).securedInstance, response, wsResponse
      )
      Timber.w("Cannot get card encrypted PAN: %s", error.toString())
      callback.invoke(null, error)
    }
  }

}
