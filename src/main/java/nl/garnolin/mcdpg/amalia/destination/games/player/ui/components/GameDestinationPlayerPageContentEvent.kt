package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components

import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameException
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaInGameStatusData
import nl.garnolin.mcdpg.amalia.game.player.gameview.tracking.AmaliaGamePlayerTrackingEvent

/**
 * Events representing user's behaviour (and other components) in game page.
 */
internal sealed interface GameDestinationPlayerPageContentEvent {
    /**
     * User tapped on __Close__ button.
     */
    object Close : GameDestinationPlayerPageContentEvent

    /**
     * User tapped on __Feedback__ button.
     */
    object Feedback : GameDestinationPlayerPageContentEvent

    /**
     * User tapped on __Share__ button.
     */
    object Share : GameDestinationPlayerPageContentEvent

    /**
     * Amalia sent a player tracking event.
     */
    data class TrackPlayer(val trackingEvent: AmaliaGamePlayerTrackingEvent) : GameDestinationPlayerPageContentEvent

    /**
     * Amalia sent a failure callback.
     */
    data class Error(val exception: AmaliaGameException) : GameDestinationPlayerPageContentEvent

    /**
     * The game finished loading.
     */
    object GameLoaded : GameDestinationPlayerPageContentEvent

    /**
     * Game play was started in Amalia.
     */
    object InGameStarted : GameDestinationPlayerPageContentEvent

    /**
     * Game progress update from Amalia.
     */
    data class InGameProgress(val data: AmaliaInGameStatusData) : GameDestinationPlayerPageContentEvent

    /**
     * Game play completed in Amalia.
     */
    object InGameCompleted : GameDestinationPlayerPageContentEvent

    /**
     * Game result callback in Amalia.
     */
    data class InGameResult(val data: AmaliaInGameStatusData) : GameDestinationPlayerPageContentEvent
}
