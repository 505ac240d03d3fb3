package com.brisavik.prinefen.tools.sodexopay

import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.CardEncryptedPanResponse
import com.brisavik.prinefen.models.network.WsResponse
import xu.b_2
import xu.d_2
import xu.t_2

/**
 * Adapts the network result into a (response, error) pair; exactly one side is non-null on each
 * path.
 */
class CipheredPanRetrofitCallback internal constructor(private val callback: (CardEncryptedPanResponse?, TaskError?) -> Unit,
                                                       private val helper: BrisavikPayHelper) : d_2<WsResponse<CardEncryptedPanResponse>> {
  /**
   * Transport failures such as no network are converted through the same security helper.
   */
  override fun a(call: b_2<WsResponse<CardEncryptedPanResponse>>, t: Throwable) {
    bv.a_2.a.j(t, "Cannot get card encrypted PAN")
    callback.invoke(null, BrisavikPayHelper.getSecurityHelper(helper).fromThrowable(t))
  }

  override fun b(call: b_2<WsResponse<CardEncryptedPanResponse>>, response: t_2<WsResponse<CardEncryptedPanResponse>>) {
    val wsResponse = response.a()

    // A body that is present but unsuccessful is handled like an HTTP failure and passed to the
    // security helper to build the error.
    if (wsResponse != null && wsResponse.isSuccess) {
      callback.invoke(wsResponse.data, null)
    } else {
      val error = BrisavikPayHelper.getSecurityHelper(helper).fromResponse(
          BrisavikPayHelper.getNetworkManager(helper).securedInstance, response, wsResponse
      )
      bv.a_2.a.i("Cannot get card encrypted PAN: %s", error.toString())
      callback.invoke(null, error)
    }
  }

}
