package nl.garnolin.mcdpg.amalia.player.modern.audio.error.crashlytics

import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics

/**
 * Class responsible for non-fatal error monitoring.
 */
internal class AudioPlayerMonitor(private val amaliaCrashlytics: AmaliaCrashlytics) {
    /**
     * The method to call when a non-fatal error occurs.
     *
     * @param throwable A throwable representing the exception that occurred.
     */
    fun handleNonFatalError(throwable: Throwable) {
        // Every non-fatal error is wrapped in one dedicated type before reporting, with the
        // original kept as its cause.
        amaliaCrashlytics.recordException(AudioPlayerCrashlyticsThrowable(throwable))
    }
}
