/*
 * LiveData for a card's status that reports each change to analytics, tagged with the card's
 * internal id and the status name. Creation, scheduled posts and applied sets are logged under
 * separate actions before the value is handed to LiveData.
 */
package com.brisavik.prinefen.tools.sodexopay

import managers.AnalyticsTracker
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.guerdons.prinefen.R

class CardStatusLiveData constructor(value: BrisavikPayHelper.CardStatus,
                                     private val mCardInternalId: String,
                                     private val mAnalyticsManager: AnalyticsTracker) : MutableLiveData<BrisavikPayHelper.CardStatus>(value) {
  /**
   * LiveData delivers a posted value through setValue on the main thread, so one postValue logs a
   * schedule event now and an apply event later.
   */
  override fun postValue(value: BrisavikPayHelper.CardStatus) {
    val bundle = bundleOf(
        "action" to "scheduleCardStatusChange",
        "cardInternalId" to mCardInternalId,
        "status" to value.name
    )
    mAnalyticsManager.trackEvent(R.string.tag_event_brisavik_pay_schedule_card_status_change, bundle)
    super.postValue(value)
  }

  override fun setValue(value: BrisavikPayHelper.CardStatus) {
    val bundle = bundleOf(
        "action" to "applyCardStatusChange",
        "cardInternalId" to mCardInternalId,
        "status" to value.name
    )
    mAnalyticsManager.trackEvent(R.string.tag_event_brisavik_pay_apply_card_status_Change, bundle)
    super.setValue(value)
  }

  init {
    val bundle = bundleOf(
        "action" to "createCardStatus",
        "cardInternalId" to mCardInternalId,
        "status" to value.name
    )
    mAnalyticsManager.trackEvent(R.string.tag_event_brisavik_pay_create_card_Status, bundle)
  }
}
