package com.pellatix.temptationsdk.base.log

import java.io.PrintWriter
import java.io.StringWriter

/**
 * properly stringify the received [this] throwable
 */
internal fun Throwable.getStackTraceString(): String {
    val result: String

    // 256 is only the initial buffer size; the writer grows for longer traces.
    val sw = StringWriter(256)
    val pw = PrintWriter(sw, false)
    printStackTrace(pw)
    // Flush before reading, because the trace may otherwise still sit in the writer's buffer.
    pw.flush()
    result = sw.toString()
    return result
}

/**
 * Decode our symbolic log levels into the symbolic log levels used by [android.util.Log]
 */
internal fun LogDogLevel.getAndroidLogPriority(): Int {
    // Exhaustive when without else, so adding a LogDogLevel fails compilation until mapped here.
    return when (this) {
        LogDogLevel.Verbose -> android.util.Log.VERBOSE
        LogDogLevel.Debug -> android.util.Log.DEBUG
        LogDogLevel.Info -> android.util.Log.INFO
        LogDogLevel.Warn -> android.util.Log.WARN
        LogDogLevel.Error -> android.util.Log.ERROR
    }
}
