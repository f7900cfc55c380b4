/*
 * Writes log calls of every level to the Android console and, when one is bound, to a LogDelegate,
 * each output gated by its own flag. The delegate is set by bindLogDelegate and cleared by
 * unbindLogDelegate; while it is null, delegate output and breadcrumbs are dropped.
 */
package com.pellatix.temptationsdk.base.log

import android.util.Log
import com.pellatix.temptationsdk.domain.LogDelegate

internal object DebugLogDog : LogDogI {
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
        val composedMessage = LogDog.formatMessage(message, throwable)
        if (shouldLogToConsole) {
            Log.println(priority, tag, composedMessage)
        }
        if (shouldLogToDelegate) {
            logDelegate?.log(tag, composedMessage, priority)
        }
    }

    override fun breadCrumb(message: String) {
        logDelegate?.breadCrumb(message)
    }
}
