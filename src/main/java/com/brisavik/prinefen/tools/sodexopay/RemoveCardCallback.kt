/*
 * Reports the SDK's card removal outcome to analytics and to a MutableStateFlow rather than a
 * Task, so collectors read the latest result. On success the card's status is recomputed from the
 * helper rather than set to a fixed value, and the flow gets a success with no payload. On error
 * the flow gets a failure with a code mapped from the SDK error.
 */
package com.brisavik.prinefen.tools.sodexopay

import android.os.Bundle
import com.guerdons.prinefen.R
import kotlinx.coroutines.flow.MutableStateFlow
import fr.welvivik.sdk.WelvivikError
import fr.welvivik.sdk.StatusListener

class RemoveCardCallback internal constructor(private val bundle: Bundle?,
                                              private val helper: BrisavikPayHelper,
                                              private val cardInternalId: String,
                                              private val callback: MutableStateFlow<CheckResult<Boolean?>>) : StatusListener {
  override fun onSuccess() {
    bundle!!.putBoolean("success", true)
    BrisavikPayHelper.getAnalyticsManager(helper).trackEvent(R.string.tag_event_brisavik_pay_on_success_remove_card_from_brisavik_pay, bundle)
    BrisavikPayHelper.getCardStateFor(helper, cardInternalId)?.postValue(BrisavikPayHelper.computeCardStatusFor(helper, cardInternalId))
    callback.value = CheckResult.success(null)
  }

  override fun onError(welvivikError: WelvivikError) {
    bundle!!.putBoolean("success", false)
    bundle.putString("error", welvivikError.toString())
    BrisavikPayHelper.getAnalyticsManager(helper).trackEvent(R.string.tag_event_brisavik_pay_on_success_failure_card_from_brisavik_pay, bundle)
    callback.value = CheckResult.failure(BrisavikPayErrorCode.fromSdkError(welvivikError))
  }
}
