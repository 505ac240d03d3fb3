/*
 * Asks ProviderInstaller to install or update the security provider and maps the outcome to an
 * int: 0 on success, 1 when Play services reports a repairable error, and 2 when Play services is
 * not available.
 */
package gms.availability;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

class ProviderInstallerHelper {

  static int installProvider(Context context) {
    try {
      ProviderInstaller.installIfNeeded(context);
      return 0;
    } catch (GooglePlayServicesRepairableException e) {
      return 1;
    } catch (GooglePlayServicesNotAvailableException e) {
      return 2;
    }
  }
}
