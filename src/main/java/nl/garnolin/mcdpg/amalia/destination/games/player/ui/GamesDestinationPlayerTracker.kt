/*
 * Turns game player callbacks into destination tracking events that all share one session,
 * publication, variant and game id. Factory takes the session id from its config and the three
 * game ids per call, and stores them in DefaultTrackingParams. Each public method picks an event
 * name and builds the event through the event factory with a fixed origin. It then hands the event
 * to the dispatcher. Nothing stored changes after construction.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui

import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.GamePlayerConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.tracking.AmaliaGamePlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.game.destination.AmaliaGameDestinationPlayerTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.game.destination.AmaliaGameDestinationPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.game.destination.AmaliaGameDestinationPlayerTrackingEventFactory
import nl.garnolin.mcdpg.amalia.tracking.game.destination.AmaliaGameDestinationPlayerTrackingEventName

/**
 * The constructor is private, so instances come only from Factory.create and the default params
 * are always filled in.
 */
internal class GamesDestinationPlayerTracker private constructor(
    private val defaultTrackingParams: DefaultTrackingParams,
    private val eventFactory: AmaliaGameDestinationPlayerTrackingEventFactory,
    private val dispatcher: AmaliaGameDestinationPlayerTrackingDispatcher
) {

    class Factory(
        private val config: GamePlayerConfig,
        private val eventFactory: AmaliaGameDestinationPlayerTrackingEventFactory,
        private val dispatcher: AmaliaGameDestinationPlayerTrackingDispatcher
    ) {
        /**
         * The parameter order here (publication, variant, game) differs from the field order of
         * DefaultTrackingParams. The named arguments below keep each value in its field.
         */
        fun create(gamePublicationId: String, gameVariantId: String, gameId: String): GamesDestinationPlayerTracker =
            GamesDestinationPlayerTracker(
                defaultTrackingParams = DefaultTrackingParams(
                    gameSessionId = config.sessionId,
                    gamePublicationId = gamePublicationId,
                    gameVariantId = gameVariantId,
                    gameId = gameId
                ),
                eventFactory = eventFactory,
                dispatcher = dispatcher
            )
    }

    data class DefaultTrackingParams(
        val gameSessionId: String,
        val gamePublicationId: String,
        val gameVariantId: String,
        val gameId: String
    )

    fun trackOnClose() {
        /**
         * Closing the player is reported as GameStop.
         */
        track(AmaliaGameDestinationPlayerTrackingEventName.GameStop)
    }

    fun trackOnShare() {
        // This uses the same GameShare name as the player's own GameShare event in
        // trackOnPlayerEvent, so both paths produce identical events.
        track(AmaliaGameDestinationPlayerTrackingEventName.GameShare)
    }

    fun trackOnPlayerEvent(event: AmaliaGamePlayerTrackingEvent) {
        // This when is used as an expression with no else branch, so a new
        // AmaliaGamePlayerTrackingEvent value will not compile until it is mapped here. For
        // example, GamePlayInitiated becomes GamePlay.
        val name = when (event) {
            AmaliaGamePlayerTrackingEvent.GamePlayInitiated -> AmaliaGameDestinationPlayerTrackingEventName.GamePlay
            AmaliaGamePlayerTrackingEvent.GameStarted -> AmaliaGameDestinationPlayerTrackingEventName.GameStarted
            AmaliaGamePlayerTrackingEvent.GameHeartbeat -> AmaliaGameDestinationPlayerTrackingEventName.GameHeartbeat
            AmaliaGamePlayerTrackingEvent.GameEnded -> AmaliaGameDestinationPlayerTrackingEventName.GameEnded
            AmaliaGamePlayerTrackingEvent.GameShare -> AmaliaGameDestinationPlayerTrackingEventName.GameShare
            AmaliaGamePlayerTrackingEvent.GameAdStarted -> AmaliaGameDestinationPlayerTrackingEventName.GameAdStarted
            AmaliaGamePlayerTrackingEvent.GameAdEnded -> AmaliaGameDestinationPlayerTrackingEventName.GameAdEnded
        }
        track(name)
    }

    private fun track(eventName: AmaliaGameDestinationPlayerTrackingEventName) {
        // Every event gets the GamesDestinationPlayer origin and the four stored ids, so only the
        // name varies between calls.
        val event: AmaliaGameDestinationPlayerTrackingEvent = eventFactory.create(
            name = eventName,
            origin = AmaliaTrackingEventOrigin.GamesDestinationPlayer,
            gamePublicationId = defaultTrackingParams.gamePublicationId,
            gameVariantId = defaultTrackingParams.gameVariantId,
            gameId = defaultTrackingParams.gameId,
            gameSessionId = defaultTrackingParams.gameSessionId
        )
        dispatcher.dispatch(event)
    }
}
