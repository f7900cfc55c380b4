package nl.garnolin.mcdpg.amalia.player.modern.audio.error.crashlytics

/**
 * A dedicated [Throwable] type wrapping non-fatal audio player errors reported to Crashlytics.
 */
internal class AudioPlayerCrashlyticsThrowable(cause: Throwable) : Exception("AudioPlayerCrashlyticsThrowable: $cause", cause)
