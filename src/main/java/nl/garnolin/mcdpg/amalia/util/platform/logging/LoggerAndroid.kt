/*
 * Implements Logger on the Android Log class. It maps each LogLevel to the matching Log priority
 * and hands stack trace formatting to Log.getStackTraceString.
 */
package nl.garnolin.mcdpg.amalia.util.platform.logging

import android.util.Log

internal class LoggerAndroid : Logger {

    override fun print(
        tag: String,
        message: String,
        level: LogLevel
    ) {
        val priority: Int = when (level) {
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.ERROR -> Log.ERROR
            LogLevel.INFO -> Log.INFO
        }
        Log.println(priority, tag, message)
    }

    override fun getStackTraceString(throwable: Throwable?): String = Log.getStackTraceString(throwable)
}
