package com.brisavik.prinefen;

import timber.log.Timber;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import push.FirebaseMessageHandler;

import com.urbanairship.push.fcm.AirshipFirebaseIntegration;

/**
 * Receives push messages and token updates, giving FirebaseMessageHandler the first chance to
 * handle each message.
 */
public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("onMessageReceived from Sender ID: %s", remoteMessage.getFrom());
        // Airship is only reached when FirebaseMessageHandler reports the message as unhandled
        // and the message carries a non-empty data payload. Messages with only a notification part
        // and no data go no further.
        if (!FirebaseMessageHandler.handleMessage(getBaseContext(), remoteMessage)) {
            if (!remoteMessage.getData().isEmpty())
                AirshipFirebaseIntegration.processMessageSync(getApplicationContext(), remoteMessage);
        }
    }

    @Override
    public void onNewToken(String s) {
        // The new token string is not passed on; both handlers are only asked to refresh. The
        // super call runs last, after both have been notified.
        FirebaseMessageHandler.handleNewToken(getBaseContext());
        AirshipFirebaseIntegration.processNewToken(getApplicationContext());
        super.onNewToken(s);
    }
}
