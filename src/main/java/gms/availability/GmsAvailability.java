/*
 * Thin wrappers over the shared GoogleApiAvailability instance: one returns the Play services
 * status code for a context, the other says whether a given code is user-resolvable.
 */
package gms.availability;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class GmsAvailability {

  public static int getAvailabilityCode(Context context) {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
  }

  public static boolean isResolvableError(int code) {
    return GoogleApiAvailability.getInstance().isUserResolvableError(code);
  }
}
