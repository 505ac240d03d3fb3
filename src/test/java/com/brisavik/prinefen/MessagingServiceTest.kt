package com.brisavik.prinefen

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.brisavik.prinefen.activities.DeepLinkActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import push.FirebaseMessageHandler

/**
 * Push messages as Firebase hands them to the app's messaging service: the wallet's are left to the
 * wallet, the others are shown as notifications that open the screen their link names.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private val application = RuntimeEnvironment.getApplication()

    private fun receive(vararg data: Pair<String, String>) =
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(*data)))

    @Test
    fun aMessageIsShownAndItsTapOpensItsLinkWhileTheWalletsIsNot() {
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        receive("from" to FirebaseMessageHandler.WALLET_SENDER, "alert" to "wallet")
        assertEquals(0, notifications.size())

        receive("from" to "app", "title" to "Compte", "alert" to "Vos préférences", "deep_link" to "com.guerdons.prinefen://account")

        val shown = notifications.allNotifications.single()
        assertEquals("Compte", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Vos préférences", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DeepLinkActivity::class.java.name, application.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
        assertEquals("account", tap.data!!.host)
    }
}
