/*
 * Reports the outcome of the SDK's virtual card creation to analytics and a Task. On success it
 * moves the card's status to ACTIVATION_PENDING, if the helper holds a status for that card, and
 * completes the task. On error it fails the task with a code mapped from the SDK error.
 */
package com.brisavik.prinefen.tools.sodexopay

import android.os.Bundle
import com.google.android.gms.tasks.TaskCompletionSource
import com.guerdons.prinefen.R
import fr.welvivik.sdk.WelvivikError
import fr.welvivik.sdk.StatusListener
import wallet.SodexoPayException

class CreateVirtualCardCallback internal constructor(private val bundle: Bundle?,
                                                     private val helper: BrisavikPayHelper,
                                                     private val cardInternalId: String,
                                                     private val callback: TaskCompletionSource<Void?>) : StatusListener {
  override fun onSuccess() {
    bundle!!.putBoolean("success", true)
    BrisavikPayHelper.getAnalyticsManager(helper).trackEvent(R.string.tag_event_on_success_welvivik_create_virtual_card, bundle)
    // postValue hands the value to the main thread, so this works from whichever thread the SDK
    // calls back on.
    BrisavikPayHelper.getCardStateFor(helper, cardInternalId)?.postValue(BrisavikPayHelper.CardStatus.ACTIVATION_PENDING)
    callback.setResult(null)
  }

  override fun onError(welvivikError: WelvivikError) {
    bundle!!.putBoolean("success", false)
    bundle.putString("error", welvivikError.toString())
    BrisavikPayHelper.getAnalyticsManager(helper).trackEvent(R.string.tag_event_on_failure_welvivik_create_virtual_card, bundle)
    callback.setException(SodexoPayException(BrisavikPayErrorCode.fromSdkError(welvivikError)))
  }
}
