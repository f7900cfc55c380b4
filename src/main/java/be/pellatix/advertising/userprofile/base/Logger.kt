/*
 * Forwards warning and error messages to Android Log under one fixed tag.
 */
package be.pellatix.advertising.userprofile.base

import android.util.Log

object Logger {
    private val TAG = "DPGUserProfileSDK"

    fun v(message: String, throwable: Throwable? = null) {
    }

    fun d(message: String, throwable: Throwable? = null) {
    }

    fun i(message: String, throwable: Throwable? = null) {
    }

    /**
     * Writes only when Android reports the tag loggable at WARN level; the throwable may be null.
     */
    fun w(message: String, throwable: Throwable? = null) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, throwable)
        }
    }

    /**
     * Same gate as w, but at ERROR level.
     */
    fun e(message: String, throwable: Throwable? = null) {
        if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, message, throwable)
        }
    }
}
