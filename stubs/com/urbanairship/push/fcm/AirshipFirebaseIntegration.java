// Stand-in for Urban Airship's FCM integration (not served): the two calls an app's own messaging
// service forwards to Airship. A small working replacement: a message's data gives its title
// ("title"), its text ("alert") and the app's screen it opens ("deep_link", a link of the app's own
// scheme); it is posted as a notification whose tap opens that link. A message without text shows
// nothing. On a new token, the device's token is asked of Firebase Messaging and kept on the channel.
package com.urbanairship.push.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.UAirship;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class AirshipFirebaseIntegration {
    private static final String CHANNEL_ID = "push";
    private static final AtomicInteger ids = new AtomicInteger();

    private AirshipFirebaseIntegration() {
    }

    /**
     * Unlike Airship, whose payloads carry their text under "com.urbanairship.push.ALERT", this
     * stub reads plain "alert" and shows any message that has it.
     */
    public static void processMessageSync(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();
        String alert = data.get("alert");
        if (alert == null) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
        }
        String link = data.get("deep_link");
        Intent open = link != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open.setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = ids.incrementAndGet();
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.get("title"))
                .setContentText(alert)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    public static void processNewToken(Context context) {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> UAirship.shared().getChannel().setPushToken(token));
    }
}
