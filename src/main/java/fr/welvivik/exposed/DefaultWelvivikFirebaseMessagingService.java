/*
 * Receives Firebase Cloud Messaging callbacks and forwards each incoming message and each token
 * refresh to FirebaseMessageHandler, along with the base context.
 */
package fr.welvivik.exposed;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import push.FirebaseMessageHandler;

public final class DefaultWelvivikFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        FirebaseMessageHandler.handleMessage(getBaseContext(), remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        // The new token string is not passed on; only the context is.
        FirebaseMessageHandler.handleNewToken(getBaseContext());
    }
}
