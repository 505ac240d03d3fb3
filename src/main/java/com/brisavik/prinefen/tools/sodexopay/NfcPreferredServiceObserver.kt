/*
 * Registered on the activity lifecycle, it ties the preferred card emulation service to ON_RESUME
 * and ON_PAUSE and ignores every other event.
 */
package com.brisavik.prinefen.tools.sodexopay

import android.content.ComponentName
import android.nfc.cardemulation.CardEmulation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import fr.welvivik.exposed.WelvivikHostApduService

/**
 * Makes the Welvivik HCE service the preferred NFC payment service only while the activity is
 * resumed.
 */
internal class NfcPreferredServiceObserver(private val activity: FragmentActivity, private val emulation: CardEmulation) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_RESUME) {
      val componentName = ComponentName(activity, WelvivikHostApduService::class.java.name)
      // CardEmulation accepts a preferred service only from an activity in the foreground, which
      // is why this runs on resume rather than on create.
      emulation.setPreferredService(activity, componentName)
    } else if (event == Lifecycle.Event.ON_PAUSE) {
      emulation.unsetPreferredService(activity)
    }
  }
}
