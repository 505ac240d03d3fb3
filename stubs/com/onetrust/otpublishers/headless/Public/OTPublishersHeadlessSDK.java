// Stand-in for OneTrust's headless SDK (not served): OTPublishersHeadlessSDK.
// Consent is "not given" until the user answers the banner or the preference center in the app;
// the answer is kept in the app's preferences. Nothing is fetched: startSDK answers from here.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public class OTPublishersHeadlessSDK {
    private static final String PREFS = "OT_consent";
    private static final String KEY_CONSENT = "consent";
    private static final int CONSENT_NOT_GIVEN = 0;
    private static final int CONSENT_GIVEN = 1;
    private static final int CONSENT_REFUSED = 2;

    private final SharedPreferences preferences;

    public OTPublishersHeadlessSDK(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Fetches nothing, unlike OneTrust's, which downloads the domain's configuration.
     */
    public void startSDK(String domain, String key, String languageCode, OTSdkParams params, OTCallback callback) {
        if (domain == null || domain.isEmpty() || key == null || key.isEmpty()) {
            callback.onFailure(new OTResponse("OneTrust", 400, "Missing domain or key", null));
            return;
        }
        callback.onSuccess(new OTResponse("OneTrust", 200, "Started for " + domain + " (" + languageCode + ")", null));
    }

    /** 0 while the user has not answered yet (the banner is to be shown), 1 once answered. */
    public int isBannerShown(Context context) {
        return getConsent() == CONSENT_NOT_GIVEN ? 0 : 1;
    }

    /**
     * uiType is ignored here; OneTrust's uses it to pick the UI.
     */
    public void setupUI(Activity activity, int uiType) {
        showChoice(activity);
    }

    public void showPreferenceCenterUI(Activity activity) {
        showChoice(activity);
    }

    private int getConsent() {
        return preferences.getInt(KEY_CONSENT, CONSENT_NOT_GIVEN);
    }

    private void showChoice(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Cookies")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> setConsent(CONSENT_GIVEN))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> setConsent(CONSENT_REFUSED))
                .show();
    }

    private void setConsent(int consent) {
        preferences.edit().putInt(KEY_CONSENT, consent).apply();
    }
}
