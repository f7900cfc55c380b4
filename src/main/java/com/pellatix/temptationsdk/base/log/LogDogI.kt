/*
 * Contract for the loggers: bind or unbind a delegate, log with a level plus separate console and
 * delegate flags, and send breadcrumbs.
 */
package com.pellatix.temptationsdk.base.log

import com.pellatix.temptationsdk.domain.LogDelegate

internal interface LogDogI {
    fun bindLogDelegate(logDelegate: LogDelegate)
    fun unbindLogDelegate()
    fun log(
        level: LogDogLevel,
        shouldLogToConsole: Boolean,
        shouldLogToDelegate: Boolean,
        tag: String,
        message: String,
        throwable: Throwable?
    )
    fun breadCrumb(message: String)
}
