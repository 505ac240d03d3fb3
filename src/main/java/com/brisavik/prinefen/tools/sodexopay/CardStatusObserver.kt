package com.brisavik.prinefen.tools.sodexopay

import androidx.lifecycle.Observer
import androidx.lifecycle.e0_2
import c5.g_2

/**
 * Completes once the card becomes active, then removes itself so the callback fires only once.
 */
class CardStatusObserver internal constructor(private val callback: g_2<Void?>,
                                  private val liveData: e0_2<BrisavikPayHelper.CardStatus>?) : Observer<BrisavikPayHelper.CardStatus> {
  override fun onChanged(value: BrisavikPayHelper.CardStatus) {
    if (value == BrisavikPayHelper.CardStatus.ACTIVE) {
      callback.g(null)
      liveData?.n(this)
    }
  }
}
