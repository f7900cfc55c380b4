/*
 * A closed set of events a game view can report: lifecycle singletons, progress and results that
 * carry status data, close, and errors that wrap an AmaliaGameException.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.data

internal sealed interface AmaliaGameEvent {
    object GameLoaded : AmaliaGameEvent
    object InGameStarted : AmaliaGameEvent
    object InGameCompleted : AmaliaGameEvent
    data class InGameProgress(val data: AmaliaInGameStatusData) : AmaliaGameEvent
    data class InGameResult(val data: AmaliaInGameStatusData) : AmaliaGameEvent
    object Close : AmaliaGameEvent
    data class Error(val error: AmaliaGameException) : AmaliaGameEvent
}
