package device

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells whether another app is installed on the device.
 */
object AppInstallChecker {
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // A package that is not found, including one hidden by package visibility rules, counts as
        // not installed.
        false
    }
}
