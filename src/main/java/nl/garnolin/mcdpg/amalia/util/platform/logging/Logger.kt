/*
 * Abstracts printing a tagged message at a LogLevel and turning a throwable into text.
 */
package nl.garnolin.mcdpg.amalia.util.platform.logging

internal interface Logger {
    fun print(
        tag: String,
        message: String,
        level: LogLevel
    )

    fun getStackTraceString(throwable: Throwable?): String
}
