// Stand-in for the wallet SDK's provisioning session (HceSession). The SDK engine behind it (native
// "scm" library, hidden string tables, wallet server) can't run here: this one checks the device for
// NFC and HCE, then provisions the stand-in's wallet (WalletStore) for the customer it is configured
// with.
package fr.welvivik.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public final class HceSession {

    private final Context context;
    private final HceCallback callback;
    private final WalletStore store;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HceSession(Context ctx, HceCallback cb) {
        this.context = ctx.getApplicationContext();
        this.callback = cb;
        this.store = new WalletStore(ctx);
    }

    public void setEnabled(boolean enable) {
        if (!enable) {
            handler.post(() -> callback.onHceStopped(null));
            return;
        }
        PackageManager pm = context.getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_NFC)) {
            handler.post(() -> callback.onHceError(DeviceSupportError.NfcNotSupported, null, null));
        } else if (!pm.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
            handler.post(() -> callback.onHceError(DeviceSupportError.HceNotSupported, null, null));
        } else {
            handler.post(() -> callback.onCardsChanged(true, Collections.singletonList(CardType2.Hce), null));
        }
    }

    public void start() {
        handler.post(() -> callback.onHceReady(null));
    }

    public void stop() {
        handler.post(() -> callback.onHceStopped(null));
    }

    /** Provisions the device's wallet for the customer; the other values are not checked. */
    public void configure(String customerId, String activationCode, String issuerId, String phone) {
        if (customerId == null || customerId.isEmpty()) {
            handler.post(() -> callback.onHceStartError(new WelvivikError(ErrorCode.CustomerCredentialsInvalid), null));
            return;
        }
        store.provision(customerId, phone);
        handler.post(() -> callback.onHceStarted(null));
    }
}
