// Stand-in for the wallet SDK's helper that opens the system's contactless payment settings.
package payment;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public final class Accumulator {

    private Accumulator() {
    }

    public static void openPaymentSettings(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_NFC_PAYMENT_SETTINGS), requestCode);
    }
}
