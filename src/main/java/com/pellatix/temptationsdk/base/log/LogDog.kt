/*
 * The single logging entry point for the SDK: every level helper funnels into log, which passes
 * the message on to the swappable logger. The console and delegate switches are read at call time,
 * so changing them affects the next message. Breadcrumbs take a separate path with their own
 * switch.
 */
package com.pellatix.temptationsdk.base.log

/**
 * The SDK's log front: formats the message and hands it to the [logger] in place, with the flags
 * that say whether it reaches the console, the bound LogDelegate and the breadcrumbs.
 */
internal object LogDog {
    private const val TAG = "Temptation"

    /**
     * Setting this to null silences all logging, breadcrumbs included.
     */
    var logger: LogDogI? = DebugLogDog
    var shouldLogToConsole = true
    var shouldLogToDelegate = true
    var shouldLogBreadCrumbs = true

    /**
     * A null tag falls back to TAG here, which is why the tagged overloads can accept null.
     */
    fun log(message: String, level: LogDogLevel, tag: String? = null, throwable: Throwable? = null) {
        logger?.log(level, shouldLogToConsole, shouldLogToDelegate, tag ?: TAG, message, throwable)
    }

    fun d(message: String, tag: String = TAG) = log(message, LogDogLevel.Debug, tag)

    /**
     * JvmName keeps this overload apart on the JVM from d(message, tag), which has the same
     * String, String signature.
     */
    @JvmName("dTagged")
    fun d(tag: String?, message: String) = log(message, LogDogLevel.Debug, tag)

    fun i(message: String, tag: String = TAG) = log(message, LogDogLevel.Info, tag)

    @JvmName("iTagged")
    fun i(tag: String?, message: String) = log(message, LogDogLevel.Info, tag)

    fun e(message: String, tag: String = TAG, exception: Throwable? = null) =
        log(message, LogDogLevel.Error, tag, exception)

    /**
     * A throwable without a message logs "" as the message; the throwable itself still goes to the
     * logger.
     */
    fun e(tag: String?, exception: Throwable) = log(exception.message ?: "", LogDogLevel.Error, tag, exception)

    fun breadCrumb(message: String) {
        if (shouldLogBreadCrumbs) logger?.breadCrumb(message)
    }

    /**
     * With a null throwable the message is returned unchanged; otherwise the stack trace follows
     * it on a new line.
     */
    fun formatMessage(message: String, throwable: Throwable?): String =
        if (throwable == null) message else message + "\n" + throwable.getStackTraceString()
}
