/*
 * Holds the shared Logger, which defaults to the Android one; only this object can reassign it.
 */
package nl.garnolin.mcdpg.amalia.util.platform.logging

internal object LoggerProvider {
    var logger: Logger = LoggerAndroid()
        private set
}
