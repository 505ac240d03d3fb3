/*
 * Detects Google Play services and the Play Store, and caches each answer in a static Boolean so
 * that each check runs once and later calls reuse it. getAvailabilityStatus returns -1 when the
 * Play services classes are not present, and otherwise returns GmsAvailability's status code.
 */
package gms.availability;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GooglePlayServicesUtil;

public class PlayServicesUtil {

  private static Boolean gmsPresent;

  private static Boolean marketInstalled;

  public static int getAvailabilityStatus(Context context) {
    return isGmsClassPresent() ? GmsAvailability.getAvailabilityCode(context) : -1;
  }

  public static boolean isGmsClassPresent() {
    if (gmsPresent == null) {
      try {
        // Reading a constant from GooglePlayServicesUtil references the class, and reaching the
        // next line marks Play services as present.
        String dialog = GooglePlayServicesUtil.GMS_ERROR_DIALOG;
        gmsPresent = Boolean.TRUE;
      } catch (Exception e) {
        gmsPresent = Boolean.FALSE;
      }
    }
    return gmsPresent;
  }

  public static boolean hasPlayStore(Context context) {
    if (marketInstalled == null) {
      // Either package name counts as the store. The second name is queried only when the first is
      // not installed.
      marketInstalled =
          isPackageInstalled(context, "com.android.vending") || isPackageInstalled(context, "com.google.market");
    }

    return marketInstalled;
  }

  private static boolean isPackageInstalled(Context context, String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
