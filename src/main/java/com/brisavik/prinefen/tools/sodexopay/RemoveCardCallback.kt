package com.brisavik.prinefen.tools.sodexopay

import android.os.Bundle
import com.guerdons.prinefen.R
import eo.z_2
import fr.welvivik.sdk.WelvivikError
import fr.welvivik.sdk.a_2

/**
 * Reports the result of removing a card. Success recomputes the card status instead of assuming
 * one.
 */
class RemoveCardCallback internal constructor(private val bundle: Bundle?,
                                              private val helper: BrisavikPayHelper,
                                              private val cardInternalId: String,
                                              private val callback: z_2<CheckResult<Boolean>>) : a_2 {
  override fun a() {
    bundle!!.putBoolean("success", true)
    BrisavikPayHelper.getAnalyticsManager(helper).trackEvent(R.string.tag_event_brisavik_pay_on_success_remove_card_from_brisavik_pay, bundle)
    BrisavikPayHelper.getCardStateFor(helper, cardInternalId)?.m(BrisavikPayHelper.computeCardStatusFor(helper, cardInternalId))
    callback.c(CheckResult.success(null))
  }

  override fun b(welvivikError: WelvivikError) {
    bundle!!.putBoolean("success", false)
    bundle.putString("error", welvivikError.toString())
    // This failure path uses a separately named analytics tag from the success path.
    BrisavikPayHelper.getAnalyticsManager(helper).trackEvent(R.string.tag_event_brisavik_pay_on_success_failure_card_from_brisavik_pay, bundle)
    callback.c(CheckResult.failure(BrisavikPayErrorCode.fromWelvivikError(welvivikError)))
  }
}
