/*
 * Wraps a cause so backend log entries carry a recognisable message prefix.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.reporting.bff

internal class GamesDestinationBffThrowable(cause: Throwable) : Exception("GamesDestinationBffThrowable: $cause", cause)
