// Stand-in for the wallet SDK's WalletSession: connects the app to the wallet provisioned on this
// device (HceSession.configure provisions it). The answer comes on the main thread.
package fr.welvivik.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class WalletSession {

    private final WalletStore store;
    private final WalletCallback callback;
    private final Object ref;

    public WalletSession(Context ctx, WalletCallback cb, Object ref) {
        this.store = new WalletStore(ctx);
        this.callback = cb;
        this.ref = ref;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (store.isProvisioned()) {
                callback.onConnectionSuccess(new WalletView(store), ref);
            } else {
                callback.onProvisioningRequired(ref);
            }
        });
    }
}
