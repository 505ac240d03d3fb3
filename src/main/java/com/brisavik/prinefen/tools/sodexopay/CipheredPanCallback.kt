/*
 * Turns the two-argument encrypted PAN result into analytics and a Task outcome. A null error
 * means success, and the task completes with the response. Otherwise the failure is tracked with
 * its code, and the task fails with CannotGetCipheredPan.
 */
package com.brisavik.prinefen.tools.sodexopay

import android.os.Bundle
import com.google.android.gms.tasks.TaskCompletionSource
import com.guerdons.prinefen.R
import com.brisavik.prinefen.models.common.TaskError
import com.brisavik.prinefen.models.network.CardEncryptedPanResponse
import wallet.SodexoPayException
import timber.log.Timber

internal class CipheredPanCallback(private val bundle: Bundle?,
                          private val helper: BrisavikPayHelper,
                          private val callback: TaskCompletionSource<CardEncryptedPanResponse?>) : Function2<CardEncryptedPanResponse?, TaskError?, Unit> {
  override fun invoke(cardEncryptedPanResponse: CardEncryptedPanResponse?, e: TaskError?) {
    if (e == null) {
      // The bundle must be non-null here; a null bundle throws before the task is completed.
      bundle!!.putBoolean("success", true)
      BrisavikPayHelper.getAnalyticsManager(helper).trackEvent(R.string.tag_event_brisavik_pay_success_create_get_ciphered_pan_task, bundle)
      callback.setResult(cardEncryptedPanResponse)
    } else {
      bundle!!.putBoolean("success", false)
      bundle.putSerializable("error", e.code)
      BrisavikPayHelper.getAnalyticsManager(helper).trackEvent(R.string.tag_event_brisavik_pay_failure_create_get_ciphered_pan_task, bundle)
      Timber.i("Cannot get ciphered PAN: %s", e.toString())
      // Callers see only the generic error code, while the original TaskError code goes to
      // analytics and the log.
      callback.setException(SodexoPayException(BrisavikPayErrorCode.CannotGetCipheredPan))
    }
  }

}
