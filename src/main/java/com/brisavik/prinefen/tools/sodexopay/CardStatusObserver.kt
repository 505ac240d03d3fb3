/*
 * Completes the task the first time the observed status becomes ACTIVE and then detaches itself;
 * every other status is ignored.
 */
package com.brisavik.prinefen.tools.sodexopay

import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.TaskCompletionSource

class CardStatusObserver internal constructor(private val callback: TaskCompletionSource<Void?>,
                                  private val liveData: MutableLiveData<BrisavikPayHelper.CardStatus>?) : Observer<BrisavikPayHelper.CardStatus> {
  override fun onChanged(value: BrisavikPayHelper.CardStatus) {
    if (value == BrisavikPayHelper.CardStatus.ACTIVE) {
      // trySetResult does not throw if the task has already been completed elsewhere.
      callback.trySetResult(null)
      liveData?.removeObserver(this)
    }
  }
}
