/*
 * Persists SDK values in a private SharedPreferences file named "prefs", which is opened once in
 * the constructor and shared by every property. Each property's getter reads its own key, and its
 * setter writes through apply(). String properties map straight to getString and putString, while
 * the two date properties go through private helpers that store epoch milliseconds as a Long.
 */
package com.pellatix.temptationsdk.data

import android.content.Context
import android.content.SharedPreferences

import java.util.Date

class SharedPrefs(val context: Context) {

    companion object {
        private const val PREFS_NAME = "prefs"
        private const val TEST_PARAM_ID = "com.pellatix.temptationsdk.TEST_PARAM_ID"
        private const val TRACKING_ID = "com.pellatix.temptationsdk.TRACKING_ID"
        private const val DEVICE_DENSITY = "com.pellatix.temptationsdk.DEVICE_DENSITY"
        private const val APP_ACTIVATION_DATE = "com.pellatix.temptationsdk.APP_ACTIVATION_DATE"
        private const val APP_UPDATE_DATE = "com.pellatix.temptationsdk.APP_UPDATE_DATE"
        private const val APP_LAST_VERSION = "com.pellatix.temptationsdk.APP_LAST_VERSION"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Unlike the other string properties, which return null for a missing key, testParam falls
     * back to "defaultValue".
     */
    var testParam: String?
        get() = preferences.getString(TEST_PARAM_ID, "defaultValue")
        set(value) = preferences.edit().putString(TEST_PARAM_ID, value).apply()

    var trackingId: String?
        get() = preferences.getString(TRACKING_ID, null)
        set(value) = preferences.edit().putString(TRACKING_ID, value).apply()

    var deviceDensity: String?
        get() = preferences.getString(DEVICE_DENSITY, null)
        set(value) = preferences.edit().putString(DEVICE_DENSITY, value).apply()

    var appActivationDate: Date?
        get() = getDate(APP_ACTIVATION_DATE)
        set(value) = setDate(APP_ACTIVATION_DATE, value)

    var appUpdateDate: Date?
        get() = getDate(APP_UPDATE_DATE)
        set(value) = setDate(APP_UPDATE_DATE, value)

    var appLastVersion: String?
        get() = preferences.getString(APP_LAST_VERSION, null)
        set(value) = preferences.edit().putString(APP_LAST_VERSION, value).apply()

    //region private helpers
    private fun setDate(name: String, value: Date?) {
        // A null date removes the key instead of storing a marker, so getDate later sees its
        // absent-key default of 0 and returns null.
        if (value != null) {
            preferences.edit().putLong(name, value.time).apply()
        } else {
            preferences.edit().remove(name).apply()
        }
    }

    private fun getDate(name: String): Date? {
        // Zero doubles as the "missing" marker, so a stored date of exactly time 0 also reads back
        // as null.
        val dateValue = preferences.getLong(name, 0)
        return if (dateValue != 0L) {
            Date(dateValue)
        } else {
            null
        }
    }
    //endregion
}
