package app.base2;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.libraries.places.api.Places;
import com.guerdons.prinefen.R;

public abstract class ConfiguredApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Base setup runs first, so storage and the app scope are ready before this configuration.
        super.onCreate();
        // Forces the light theme whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Places must be initialised before any Places client is created.
        Places.initialize(getApplicationContext(), getString(R.string.google_geo_api_key));
        pa.a_2.b().i(
                pa.a_2.a_3.a(getResources().getInteger(R.integer.hipay_environment)),
                getString(R.string.hipay_username),
                getString(R.string.hipay_password)
        );
        pa.a_2.b().n(true);
        pa.a_2.b().m(true);
        pa.a_2.b().l(true);
    }
}
