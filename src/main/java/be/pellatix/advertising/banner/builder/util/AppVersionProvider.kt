/*
 * Reads the app's own versionName from the package manager, empty when unset.
 */
package be.pellatix.advertising.banner.builder.util

import android.content.Context

object AppVersionProvider {

    fun version(context: Context): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
