/*
 * Logging entry points that all lead to one log method taking an explicit logger. The object's
 * overloads and short aliases (d, i, w, e, debug, warn, error) pick a level and forward, and the
 * top-level functions forward to the object. The only shared state is the logger property; while
 * it is null, every call except the logger extension does nothing. A missing tag is taken from the
 * stack, and a missing message falls back to the throwable's message.
 */
package com.q42.tolbaaken

/** The levels a message is logged at, from the most to the least verbose. */
enum class TolbaakenLogLevel { Verbose, Debug, Info, Warn, Error }

/**
 * The logging front: every call ends in [log] with the [logger] the app sets, and logs nothing
 * while no logger is set. Lambda forms build their message only when a logger is set.
 */
object Tolbaaken {
    var logger: TolbaakenLogger? = null

    /**
     * Class names skipped when looking for the caller; TolbaakenKt is the JVM class holding this
     * file's top-level functions, so frames from those count as part of the front too.
     */
    private val FRONT = setOf(Tolbaaken::class.java.name, TolbaakenLogger::class.java.name, "com.q42.tolbaaken.TolbaakenKt")

    /** Hands one message to [logger]; a null [tag] becomes the simple name of the calling class. */
    fun log(logger: TolbaakenLogger, tag: String?, message: String?, throwable: Throwable?, level: TolbaakenLogLevel) {
        // Example: a null message with an exception whose message is "timeout" logs "timeout";
        // with both null the message is an empty string.
        logger.log(level, tag ?: callerTag(), message ?: throwable?.message.orEmpty(), throwable)
    }

    fun log(message: String?, throwable: Throwable? = null, level: TolbaakenLogLevel = TolbaakenLogLevel.Debug) {
        // The null tag makes the inner log derive one from the stack.
        logger?.let { log(it, null, message, throwable, level) }
    }

    /**
     * Passes a null throwable so this call resolves to the overload with a throwable and a level.
     */
    fun log(message: String?, logLevel: TolbaakenLogLevel) = log(message, null, logLevel)

    /**
     * A null message with a throwable still logs, using the throwable's message.
     */
    fun log(error: Throwable?, level: TolbaakenLogLevel) = log(null, error, level)

    /**
     * Being inline, this body runs in the caller's own frame, so the stack that callerTag walks
     * reaches the caller right after the front's frames.
     */
    inline fun log(logLevel: TolbaakenLogLevel = TolbaakenLogLevel.Debug, throwable: Throwable? = null, message: () -> String) {
        logger?.let { log(it, null, message(), throwable, logLevel) }
    }

    fun d(msg: String?, throwable: Throwable? = null) = log(msg, throwable, TolbaakenLogLevel.Debug)
    inline fun d(throwable: Throwable? = null, message: () -> String) = log(TolbaakenLogLevel.Debug, throwable, message)
    fun debug(message: String?, throwable: Throwable? = null) = log(message, throwable, TolbaakenLogLevel.Debug)
    inline fun debug(throwable: Throwable? = null, message: () -> String) = log(TolbaakenLogLevel.Debug, throwable, message)

    fun i(msg: String?, throwable: Throwable? = null) = log(msg, throwable, TolbaakenLogLevel.Info)
    inline fun info(throwable: Throwable? = null, message: () -> String) = log(TolbaakenLogLevel.Info, throwable, message)

    fun w(msg: String?, throwable: Throwable? = null) = log(msg, throwable, TolbaakenLogLevel.Warn)
    fun warn(message: String?, throwable: Throwable? = null) = log(message, throwable, TolbaakenLogLevel.Warn)
    inline fun warn(throwable: Throwable? = null, message: () -> String) = log(TolbaakenLogLevel.Warn, throwable, message)

    fun e(msg: String?, throwable: Throwable? = null) = log(msg, throwable, TolbaakenLogLevel.Error)
    inline fun e(throwable: Throwable? = null, message: () -> String) = log(TolbaakenLogLevel.Error, throwable, message)
    /**
     * The throwable is required here, so the logged message is its message or empty.
     */
    fun error(throwable: Throwable) = log(null, throwable, TolbaakenLogLevel.Error)
    fun error(message: String?, throwable: Throwable? = null) = log(message, throwable, TolbaakenLogLevel.Error)
    inline fun error(throwable: Throwable? = null, message: () -> String) = log(TolbaakenLogLevel.Error, throwable, message)
    fun logError(message: String?, throwable: Throwable? = null) = log(message, throwable, TolbaakenLogLevel.Error)

    /** The simple name of the first class on the stack that is not this logging front. */
    private fun callerTag(): String =
        Throwable().stackTrace.firstOrNull { it.className.substringBefore('$') !in FRONT }
            ?.className?.substringAfterLast('.')?.substringBefore('$') ?: "Tolbaaken"
}

/**
 * Forwards to the object, so it logs only while Tolbaaken.logger is set.
 */
inline fun log(level: TolbaakenLogLevel = TolbaakenLogLevel.Debug, throwable: Throwable? = null, message: () -> String) =
    Tolbaaken.log(level, throwable, message)

inline fun debug(throwable: Throwable? = null, message: () -> String) = Tolbaaken.debug(throwable, message)

inline fun warn(throwable: Throwable? = null, message: () -> String) = Tolbaaken.warn(throwable, message)

/** Logs at debug level on this logger, whether or not it is [Tolbaaken.logger]. */
inline fun TolbaakenLogger.logDebug(throwable: Throwable? = null, message: () -> String) =
    Tolbaaken.log(this, null, message(), throwable, TolbaakenLogLevel.Debug)
