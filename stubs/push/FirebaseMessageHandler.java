// Stand-in for the wallet SDK's push entry. The SDK's pushes carry documents only its engine can read
// (native "scm" library, hidden string tables), so they are left unread here.
package push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class FirebaseMessageHandler {

    private FirebaseMessageHandler() {
    }

    /** Returns whether the message was the SDK's own; none is read here, so none is. */
    public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
        return false;
    }

    public static void handleNewToken(Context context) {
    }
}
