/*
 * Stores, in private SharedPreferences, an epoch-second deadline before which SSO is refused.
 * setSsoBackoff sets the deadline 30 days ahead, resetSsoBackoff removes it, and isSsoAllowed
 * compares it with the current time.
 */
package net.pellatix.pipoidcsdk.service

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps an epoch-seconds timestamp until which SSO is not allowed.
 */
class SsoBackoffManager(context: Context) {

    private val garnoLinAccountPreferenceFileName = "garnoLinAccount"
    private val ssoBackoffPreferenceKey = "ssoBackoffDate"
    /**
     * Thirty days in seconds: 30 × 86,400 = 2,592,000.
     */
    private val thirtyDays = 2592000
    private val sharedPref: SharedPreferences = context.getSharedPreferences(
        garnoLinAccountPreferenceFileName, Context.MODE_PRIVATE,
    )

    /**
     * currentTime must be in epoch seconds to match the stored value, and a parameter lets callers
     * pass a fixed time.
     */
    fun isSsoAllowed(currentTime: Long = System.currentTimeMillis() / 1000): Boolean {
        val ssoBackoffTimeInSeconds = sharedPref.getLong(ssoBackoffPreferenceKey, 0L)
        return when {
            // A missing key reads as 0, which means no backoff was ever set.
            ssoBackoffTimeInSeconds == 0L -> true
            // Strictly greater, so SSO stays blocked during the exact deadline second.
            currentTime > ssoBackoffTimeInSeconds -> true
            else -> false
        }
    }

    fun setSsoBackoff() {
        // Always counts from now, so calling it again moves the deadline later instead of adding
        // to it.
        val ssoBackoffTimeInSeconds = (System.currentTimeMillis() / 1000) + thirtyDays
        sharedPref.edit().putLong(ssoBackoffPreferenceKey, ssoBackoffTimeInSeconds).apply()
    }

    fun resetSsoBackoff() {
        sharedPref.edit().remove(ssoBackoffPreferenceKey).apply()
    }
}
