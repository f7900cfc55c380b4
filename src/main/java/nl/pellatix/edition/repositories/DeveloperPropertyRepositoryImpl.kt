/*
 * Stores developer settings in the given SharedPreferences under keys prefixed with "DEV_OPT_".
 * Each write is committed synchronously, so the value is on disk before the method returns.
 */
package nl.pellatix.edition.repositories

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit

class DeveloperPropertyRepositoryImpl(private val preferences: SharedPreferences) :
    DeveloperPropertyRepository {
    @SuppressLint("ApplySharedPref")
    override fun clear() {
        preferences.edit(commit = true) {
            // Removes every entry in the preferences file, including entries without the
            // "DEV_OPT_" prefix.
            clear()
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun clearProperty(key: String) {
        preferences.edit(commit = true) {
            remove("DEV_OPT_$key")
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun putIntProperty(key: String, value: Int) {
        preferences.edit(commit = true) {
            putInt("DEV_OPT_$key", value)
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun putProperty(key: String, value: String) {
        preferences.edit(commit = true) {
            putString("DEV_OPT_$key", value)
        }
    }

    override fun getProperty(key: String): String? {
        // The cast yields null for non-String values, so a value stored with putIntProperty reads
        // back as null here.
        return preferences.all["DEV_OPT_$key"] as? String
    }

    companion object
}
