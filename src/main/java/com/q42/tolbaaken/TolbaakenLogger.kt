package com.q42.tolbaaken

/** Interface that needs to be implemented by your logger class to be compatible with the library. */
interface TolbaakenLogger {

    /**
     * The [log] function is called by the library for any logs that need to be made.
     *
     * @param level The TolbaakenLogLevel of the message.
     * @param tag The tag of the message.
     * @param message The message that needs to be logged.
     * @param throwable If not null, this Throwable should be logged too.
     */
    fun log(level: TolbaakenLogLevel, tag: String, message: String, throwable: Throwable?)

    /** Logs through this logger with the caller's tag, as [Tolbaaken.log] does. */
    fun log(message: String?, throwable: Throwable? = null, level: TolbaakenLogLevel = TolbaakenLogLevel.Debug) =
        Tolbaaken.log(this, null, message, throwable, level)

    fun log(message: String?, level: TolbaakenLogLevel) = log(message, null, level)
}
