/*
 * Adds app-wide configuration on top of the base startup: it forces the light theme, initialises
 * the Places SDK with a key from string resources, and configures the HiPay client with an
 * environment and credentials read from resources, then turns on card storage, card scanning and
 * NFC.
 */
package app.base2;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.libraries.places.api.Places;
import com.guerdons.prinefen.R;
import com.hipay.fullservice.core.client.config.ClientConfig;

public abstract class ConfiguredApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Runs first so Paper, Realm and the DI scope exist before this setup.
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        Places.initializeWithNewPlacesApiEnabled(getApplicationContext(), getString(R.string.google_geo_api_key));
        ClientConfig.getInstance().setConfig(
                ClientConfig.Environment.fromIntegerValue(getResources().getInteger(R.integer.hipay_environment)),
                getString(R.string.hipay_username),
                getString(R.string.hipay_password)
        );
        ClientConfig.getInstance().setPaymentCardStorageEnabled(true);
        ClientConfig.getInstance().setPaymentCardScanEnabled(true);
        ClientConfig.getInstance().setNFCEnabled(true);
    }
}
