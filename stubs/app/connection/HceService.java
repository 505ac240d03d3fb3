// Stand-in for the wallet SDK's host card emulation service (HceService). The SDK's card engine
// (native "scm" library, provisioned card keys) can't run here, so the wallet holds no card: every
// command is answered "file or application not found" (status word 6A82).
package app.connection;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

public class HceService extends HostApduService {

    private static final byte[] NOT_FOUND = {(byte) 0x6A, (byte) 0x82};

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        return NOT_FOUND;
    }

    @Override
    public void onDeactivated(int reason) {
    }
}
