/*
 * Severity levels that a logged message can be printed at.
 */
package nl.garnolin.mcdpg.amalia.util.platform.logging

internal enum class LogLevel {
    INFO,
    DEBUG,
    ERROR
}
