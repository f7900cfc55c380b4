/*
 * Looks up developer properties in SharedPreferences under a "DEV_OPT_" key prefix. A missing key
 * or a non-String value gives null.
 */
package nl.pellatix.common.dev

import android.content.SharedPreferences

internal class DeveloperPropertyRepositoryImpl(
    private val preferences: SharedPreferences
) : DeveloperPropertyRepository {

    override fun getProperty(key: String): String? =
        preferences.all["DEV_OPT_$key"] as? String

    companion object

}
