/*
 * Reads the host app's own versionName from the package manager on every call, with no caching.
 */
package be.pellatix.tracking.util

import android.content.Context

object AppVersionProvider {
    /**
     * The versionName of the app's own package; empty when the package declares none.
     */
    fun version(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
