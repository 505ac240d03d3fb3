// Stand-in for the wallet SDK's push entry. The messages addressed to the wallet come from the wallet
// server's sender (WALLET_SENDER here) and go to the engine's stand-in (WalletStore), which reads
// the lock, unlock and notification events its own server sends. Every other message is left to the
// app's own push handling.
package push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import fr.welvivik.sdk.WalletStore;

public final class FirebaseMessageHandler {
    /** The FCM sender id of the wallet server, as this stand-in names it. */
    public static final String WALLET_SENDER = "wallet-server";

    private FirebaseMessageHandler() {
    }

    /** Returns whether the message was the wallet's own. */
    public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
        if (!WALLET_SENDER.equals(remoteMessage.getFrom())) return false;
        WalletStore.handleWalletMessage(context, remoteMessage.getData());
        return true;
    }

    public static void handleNewToken(Context context) {
    }
}
