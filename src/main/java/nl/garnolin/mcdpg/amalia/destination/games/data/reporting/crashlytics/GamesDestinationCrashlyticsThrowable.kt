/*
 * Wraps a cause so Crashlytics reports carry a distinct type and message prefix.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.reporting.crashlytics

internal class GamesDestinationCrashlyticsThrowable(cause: Throwable) :
    Exception("GamesDestinationCrashlyticsThrowable: $cause", cause)
