/*
 * Fails the virtual card creation task with NoCardFound when no card is available. It tracks this
 * under the same failure tag as CreateVirtualCardCallback, with the fixed error text NoCardFound.
 */
package com.brisavik.prinefen.tools.sodexopay

import android.os.Bundle
import com.google.android.gms.tasks.TaskCompletionSource
import com.guerdons.prinefen.R
import wallet.SodexoPayException
import timber.log.Timber

internal class NoCardFoundCallback internal constructor(private val bundle: Bundle?,
                                               private val helper: BrisavikPayHelper,
                                               private val callback: TaskCompletionSource<Void?>) : Function0<Unit> {
  override fun invoke() {
    // The bundle must be non-null; a null one throws before the task is failed.
    bundle!!.putBoolean("success", false)
    bundle.putString("error", "NoCardFound")
    BrisavikPayHelper.getAnalyticsManager(helper).trackEvent(R.string.tag_event_on_failure_welvivik_create_virtual_card, bundle)
    Timber.i("Cannot get card")
    callback.setException(SodexoPayException(BrisavikPayErrorCode.NoCardFound))
  }
}
