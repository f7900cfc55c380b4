/*
 * Reads the host app's versionName from the package manager and returns an empty string when none
 * is set.
 */
package be.pellatix.advertising.userprofile.builder.util

import android.content.Context
import android.content.pm.PackageInfo

internal object AppVersionProvider {
    fun version(context: Context): String {
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName.orEmpty()
    }
}
