/*
 * Forwards wallet SDK callbacks into the app. d posts a WalletNotificationEvent on the default
 * EventBus, a posts WalletLockEvent(true) and b posts WalletLockEvent(false), without forwarding
 * the lock reason. j makes BrisavikPayHelper handle a VirtualCardsUpdatedEvent directly instead of
 * going through the bus.
 */
package com.brisavik.prinefen.tools.sodexopay

import android.content.Context
import android.os.Handler
import android.os.Looper
import fr.welvivik.sdk.WalletLockReason
import fr.welvivik.sdk.s_2
import org.greenrobot.eventbus.EventBus
import java.util.Date
import app.card.f_2
import toothpick.Toothpick
import wallet.VirtualCardsUpdatedEvent
import wallet.WalletLockEvent
import wallet.WalletNotificationEvent

class BrisavikPayNotificationService : s_2 {
  override fun d(context: Context) {
    EventBus.getDefault().post(WalletNotificationEvent())
  }

  override fun a(context: Context, walletLockReason: WalletLockReason) {
    EventBus.getDefault().post(WalletLockEvent(true))
  }

  override fun b(context: Context) {
    EventBus.getDefault().post(WalletLockEvent(false))
  }

  override fun c(context: Context) {}
  override fun e(context: Context) {}
  override fun f(context: Context) {}
  override fun g(context: Context) {}
  override fun h(context: Context, date: Date) {}
  override fun i(context: Context) {}
  override fun j(context: Context) {
    // The work is posted to the main looper, so postVirtualCardsUpdated runs on the main thread
    // whatever thread called j.
    val handler = Handler(Looper.getMainLooper()) // Run on the main thread
    handler.post { postVirtualCardsUpdated(context, this) }
  }

  override fun k(context: Context) {}
  override fun l(context: Context, s: String, list: List<f_2>) {}
  override fun m(context: Context) {}

  companion object {
    private fun postVirtualCardsUpdated(context: Context,
                                        wem: BrisavikPayNotificationService) {
      // The helper is resolved from a scope opened under the application scope and keyed by this
      // service instance.
      Toothpick.openScopes(context.applicationContext, wem).getInstance(BrisavikPayHelper::class.java).onVirtualCardsUpdatedEvent(VirtualCardsUpdatedEvent())
    }
  }
}
