/*
 * Provides logging gated by one global switch that is off by default. When tests run, output goes
 * to stdout. Otherwise only warnings reach Android's Log.
 */
package be.pellatix.advertising.banner.base

import android.util.Log

private var isLogEnabled: Boolean = false

fun setLogEnabled(enabled: Boolean) {
    isLogEnabled = enabled
}

/**
 * The stack is scanned on every log call, so a test is detected only when a kotest frame is on the
 * current thread.
 */
private fun isJUnitTest(): Boolean {
    for (element in Thread.currentThread().stackTrace) {
        if (element.className.startsWith("io.kotest.")) {
            return true
        }
    }
    return false
}

/**
 * With logging enabled but no test running, this writes nothing.
 */
fun log(message: Any) {
    if (!isLogEnabled) {
        return
    }

    // Debug messages are only printed while running under tests
    if (isJUnitTest()) {
        testLog("debug", message)
    }
}

fun warn(message: Any, exception: Throwable? = null) {
    if (!isLogEnabled) {
        return
    }

    if (isJUnitTest()) {
        testLog("warn", message)
    } else {
        Log.w("TAR.GET()", message.toString(), exception)
    }
}

private fun testLog(level: String, message: Any) {
    println("$level: $message")
}
