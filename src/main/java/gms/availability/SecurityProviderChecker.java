/*
 * Installs the Play services security provider only when both the Play services classes and
 * ProviderInstaller are present. Otherwise it returns 2, the same code ProviderInstallerHelper
 * returns when Play services is unavailable. The presence check runs once and is cached in
 * providerPresent.
 */
package gms.availability;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;

public class SecurityProviderChecker {

  private static Boolean providerPresent;

  public static int installProviderIfNeeded(Context context) {
    return isProviderClassPresent() ? ProviderInstallerHelper.installProvider(context)
                                    : 2;
  }

  private static boolean isProviderClassPresent() {
    if (providerPresent == null) {
      if (PlayServicesUtil.isGmsClassPresent()) {
        try {
          String providerName = ProviderInstaller.PROVIDER_NAME;
          providerPresent = Boolean.TRUE;
        } catch (Exception e) {
          providerPresent = Boolean.FALSE;
        }
      } else {
        providerPresent = Boolean.FALSE;
      }
    }
    return providerPresent;
  }
}
