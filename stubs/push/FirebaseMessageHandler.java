// Stand-in for the wallet SDK's push entry. The SDK's pushes carry documents only its engine can read
// (native "scm" library, hidden string tables), so they are left unread here.
package push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class FirebaseMessageHandler {

    private FirebaseMessageHandler() {
    }

    public static void handleMessage(Context context, RemoteMessage remoteMessage) {
    }

    public static void handleNewToken(Context context) {
    }
}
