// Stand-in for the wallet SDK's host card emulation service (HceService). The SDK's card engine
// (native "scm" library, provisioned card keys) can't run here: no command is understood, and every
// one is answered "file or application not found" (status word 6A82). A terminal stand-in (a test or
// the start runner) taps through tap() instead, and the stand-in's wallet runs the payment.
package app.connection;

import android.content.Context;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import java.math.BigDecimal;

import fr.welvivik.sdk.WalletStore;

public class HceService extends HostApduService {

    private static final byte[] NOT_FOUND = {(byte) 0x6A, (byte) 0x82};

    /** A terminal asking this phone for a payment of [amount] euros. */
    public static void tap(Context context, BigDecimal amount) {
        WalletStore.pay(context, amount);
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        return NOT_FOUND;
    }

    @Override
    public void onDeactivated(int reason) {
    }
}
