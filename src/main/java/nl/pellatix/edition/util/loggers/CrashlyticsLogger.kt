/*
 * Forwards Tolbaaken log calls to Firebase Crashlytics and Logcat, and only Warn and Error reach
 * either one. Crashlytics gets a breadcrumb line. Logcat gets the message with a formatted stack
 * trace. Error calls that carry a throwable are also recorded as non-fatal exceptions.
 */
package nl.pellatix.edition.util.loggers

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.q42.tolbaaken.TolbaakenLogLevel
import com.q42.tolbaaken.TolbaakenLogger
import java.io.PrintWriter
import java.io.StringWriter

class CrashlyticsLogger : TolbaakenLogger {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun log(level: TolbaakenLogLevel, tag: String, message: String, throwable: Throwable?) {
        when (level) {
            TolbaakenLogLevel.Warn,
            TolbaakenLogLevel.Error -> {
                val t = throwable?.getLoggableString()
                // The breadcrumb uses an E/ prefix for both Warn and Error and leaves out the
                // throwable text.
                crashlytics.log("E/$tag: $message")
                defaultLog(level, tag, "$message $t")
            }
            else -> {}
        }

        if (level == TolbaakenLogLevel.Error && throwable != null) {
            crashlytics.recordException(throwable)
        }
    }

    private fun defaultLog(level: TolbaakenLogLevel, tag: String, msg: String) {
        val priority = level.toCrashlyticsLevel()
        // Output is skipped when Logcat filters out this tag at that priority.
        if (Log.isLoggable(tag, priority)) Log.println(priority, tag, msg)
    }

    private fun TolbaakenLogLevel.toCrashlyticsLevel(): Int =
        when (this) {
            TolbaakenLogLevel.Error -> Log.ERROR
            TolbaakenLogLevel.Warn -> Log.WARN
            TolbaakenLogLevel.Debug -> Log.DEBUG
            TolbaakenLogLevel.Verbose -> Log.VERBOSE
            TolbaakenLogLevel.Info -> Log.INFO
        }

    /**
     * Builds the message, a newline, then the stack trace; a null receiver gives an empty string.
     */
    private fun Throwable?.getLoggableString(): String {
        if (this == null) return ""
        val sw = StringWriter(256)
        sw.write(message + " \n")
        PrintWriter(sw, true).use { pw ->
            printStackTrace(pw)
            pw.flush()
        }
        return sw.toString()
    }
}
