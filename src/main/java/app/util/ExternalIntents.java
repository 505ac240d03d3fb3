package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens other apps on the device.
 */
public final class ExternalIntents {

    /**
     * Opens the store page of the given package: in the store app when one is installed,
     * otherwise in the browser.
     */
    public static void openStore(Context context, String packageName) {
        try {
            // Throws ActivityNotFoundException when no app handles the market scheme, which sends
            // the request to the browser below.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Not caught, unlike openUrl: if nothing handles this either, the exception reaches
            // the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens the link in whatever app handles it; a null or empty link opens nothing.
     */
    public static void openUrl(Context context, String url) {
        if (url == null || url.isEmpty()) return;
        try {
            // Only ActivityNotFoundException is caught; any other failure from startActivity
            // reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app on the device handles this link.
        }
    }

    /**
     * Opens a web address; one written without a scheme is taken as https.
     */
    public static void openWebsite(Context context, String url) {
        if (url == null || url.isEmpty()) return;
        openUrl(context, url.startsWith("http://") || url.startsWith("https://") ? url : "https://" + url);
    }

    /**
     * Opens an in-app link (scheme and path of this or another app).
     */
    public static void openDeeplink(Context context, String link) {
        openUrl(context, link);
    }

    /**
     * Starts the given app, or opens its store page when it isn't installed.
     */
    public static void openApp(Context context, String packageName) {
        // Null also when the app has no launcher activity, which then sends the user to the store.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            context.startActivity(launch);
        } else {
            openStore(context, packageName);
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dial(Context context, String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) return;
        // Uri.encode escapes '+' and spaces, so "+1 2" becomes "tel:%2B1%202".
        openUrl(context, "tel:" + Uri.encode(phoneNumber));
    }

    /**
     * Shows the place on a map.
     */
    public static void openMap(Context context, double latitude, double longitude) {
        // Double.toString always uses '.', so 48.5 and 2.25 give "geo:48.5,2.25?q=48.5,2.25"; the
        // q part places a pin.
        openUrl(context, "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
    }

    /**
     * Starts turn-by-turn directions to the place.
     */
    public static void navigate(Context context, double latitude, double longitude) {
        // Needs an app that registers the google.navigation scheme; without one, openUrl opens
        // nothing.
        openUrl(context, "google.navigation:q=" + latitude + "," + longitude);
    }
}
