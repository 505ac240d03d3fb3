// Stand-in for Urban Airship's FCM integration (not served): the two calls an app's own messaging
// service forwards to Airship. Plain push stand-in: nothing is registered, shown or sent.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class AirshipFirebaseIntegration {

    private AirshipFirebaseIntegration() {
    }

    public static void processMessageSync(Context context, RemoteMessage message) {
    }

    public static void processNewToken(Context context) {
    }
}
