/*
 * Sends SDK warnings to the Android log under one tag when that tag's level allows WARN, while
 * info calls log nothing.
 */
package be.pellatix.tracking.base

import android.util.Log

object Logger {

    private const val LOG_TAG = "DPGTrackingSDK"

    fun i(message: String, throwable: Throwable? = null) {
        // Info messages are not logged.
    }

    fun w(message: String, throwable: Throwable? = null) {
        if (Log.isLoggable(LOG_TAG, Log.WARN)) {
            Log.w(LOG_TAG, message, throwable)
        }
    }

}
