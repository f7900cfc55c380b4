/*
 * Logs only error-priority calls, to the Android console and to a bound LogDelegate, each when its
 * flag is set; the delegate is set by bindLogDelegate and cleared by unbindLogDelegate.
 */
package com.pellatix.temptationsdk.base.log

import android.util.Log
import com.pellatix.temptationsdk.domain.LogDelegate

internal object ProdLogDog : LogDogI {
    var logDelegate: LogDelegate? = null

    override fun bindLogDelegate(logDelegate: LogDelegate) {
        this.logDelegate = logDelegate
    }

    override fun unbindLogDelegate() {
        logDelegate = null
    }

    override fun log(
        level: LogDogLevel,
        shouldLogToConsole: Boolean,
        shouldLogToDelegate: Boolean,
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        val priority = level.getAndroidLogPriority()
        // Only Error maps to Log.ERROR, so a Warn call is dropped before its message is formatted.
        if (priority == Log.ERROR) {
            val composedMessage = LogDog.formatMessage(message, throwable)
            if (shouldLogToConsole) {
                Log.println(priority, tag, composedMessage)
            }
            if (shouldLogToDelegate) {
                logDelegate?.log(tag, composedMessage, priority)
            }
        }
    }

    /**
     * Breadcrumbs skip the error-only filter above.
     */
    override fun breadCrumb(message: String) {
        logDelegate?.breadCrumb(message)
    }
}
