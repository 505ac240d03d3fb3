/*
 * Fails the encrypted PAN task with NoCardFound when no card is available. It tracks this under
 * the same failure tag as CipheredPanCallback, but without an error entry.
 */
package com.brisavik.prinefen.tools.sodexopay

import android.os.Bundle
import com.google.android.gms.tasks.TaskCompletionSource
import com.guerdons.prinefen.R
import com.brisavik.prinefen.models.network.CardEncryptedPanResponse
import wallet.SodexoPayException
import timber.log.Timber

internal class CipheredPanNoCardCallback internal constructor(private val bundle: Bundle?,
                                                     private val helper: BrisavikPayHelper,
                                                     private val callback: TaskCompletionSource<CardEncryptedPanResponse?>) : Function0<Unit> {
  override fun invoke() {
    bundle!!.putBoolean("success", false)
    BrisavikPayHelper.getAnalyticsManager(helper).trackEvent(R.string.tag_event_brisavik_pay_failure_create_get_ciphered_pan_task, bundle)
    Timber.i("Cannot get card")
    // setException throws if the task was already completed, so this must be the only completion
    // of that task.
    callback.setException(SodexoPayException(BrisavikPayErrorCode.NoCardFound))
  }

}
