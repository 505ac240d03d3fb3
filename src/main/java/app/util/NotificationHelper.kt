package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.guerdons.prinefen.R

/**
 * Shows a plain status-bar notification, used for payment results that arrive while the screen is locked.
 */
object NotificationHelper {

    private const val CHANNEL_ID = "brisavik_pay"

    fun showNotification(context: Context, title: String?, message: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from API 26; creating an existing one again keeps it, so
            // running this on every call is harmless.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH),
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .build()
        // The clock's low 32 bits serve as id: each call posts a separate notification unless two
        // share a millisecond.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }
}
