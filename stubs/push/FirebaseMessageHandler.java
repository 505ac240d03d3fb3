// Stand-in for the wallet SDK's push entry. The messages addressed to the wallet come from the wallet
// server's sender (WALLET_SENDER here); they carry documents only its engine can read (native "scm"
// library, hidden string tables), and the engine here is an unprovisioned stand-in, so they are
// taken and left unread. Every other message is left to the app's own push handling.
package push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class FirebaseMessageHandler {
    /** The FCM sender id of the wallet server, as this stand-in names it. */
    public static final String WALLET_SENDER = "wallet-server";

    private FirebaseMessageHandler() {
    }

    /** Returns whether the message was the wallet's own. */
    public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
        return WALLET_SENDER.equals(remoteMessage.getFrom());
    }

    public static void handleNewToken(Context context) {
    }
}
