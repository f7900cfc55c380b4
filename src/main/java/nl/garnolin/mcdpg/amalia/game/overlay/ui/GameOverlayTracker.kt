/*
 * Sends legacy game tracking events for one overlay session. Each public method settles an event
 * name. track then builds the event through the factory with origin GameOverlay and the game and
 * session ids from the config, and hands it to the dispatcher.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui

import nl.garnolin.mcdpg.amalia.game.overlay.ui.config.GameOverlayConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.tracking.AmaliaGamePlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.game.legacy.AmaliaLegacyGameTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.game.legacy.AmaliaLegacyGameTrackingEventFactory
import nl.garnolin.mcdpg.amalia.tracking.game.legacy.AmaliaLegacyGameTrackingEventName

internal class GameOverlayTracker(
    private val config: GameOverlayConfig,
    private val eventFactory: AmaliaLegacyGameTrackingEventFactory,
    private val dispatcher: AmaliaLegacyGameTrackingDispatcher
) {

    /**
     * Closing reports GameStop, a name that no player event maps to.
     */
    fun trackOnClose() = track(AmaliaLegacyGameTrackingEventName.GameStop)

    /**
     * This yields the same event name as the player's GameShare event, so both paths report
     * identically.
     */
    fun trackOnShare() = track(AmaliaLegacyGameTrackingEventName.GameShare)

    fun trackOnPlayerEvent(event: AmaliaGamePlayerTrackingEvent) {
        track(event.toTrackingEventName())
    }

    /**
     * Every event carries the same origin and ids; only the name differs from call to call.
     */
    private fun track(eventName: AmaliaLegacyGameTrackingEventName) {
        val event = eventFactory.create(
            name = eventName,
            origin = AmaliaTrackingEventOrigin.GameOverlay,
            gameId = config.gameId,
            gameSessionId = config.sessionId

        )
        dispatcher.dispatch(event)
    }

    /**
     * This is an exhaustive when expression with no else branch, so a new player event type stops
     * compilation until it is mapped here. Example: GamePlayInitiated becomes GamePlay; the other
     * cases keep their names.
     */
    private fun AmaliaGamePlayerTrackingEvent.toTrackingEventName(): AmaliaLegacyGameTrackingEventName = when(this) {
        AmaliaGamePlayerTrackingEvent.GamePlayInitiated -> AmaliaLegacyGameTrackingEventName.GamePlay
        AmaliaGamePlayerTrackingEvent.GameStarted -> AmaliaLegacyGameTrackingEventName.GameStarted
        AmaliaGamePlayerTrackingEvent.GameHeartbeat -> AmaliaLegacyGameTrackingEventName.GameHeartbeat
        AmaliaGamePlayerTrackingEvent.GameEnded -> AmaliaLegacyGameTrackingEventName.GameEnded
        AmaliaGamePlayerTrackingEvent.GameShare -> AmaliaLegacyGameTrackingEventName.GameShare
        AmaliaGamePlayerTrackingEvent.GameAdStarted -> AmaliaLegacyGameTrackingEventName.GameAdStarted
        AmaliaGamePlayerTrackingEvent.GameAdEnded -> AmaliaLegacyGameTrackingEventName.GameAdEnded
    }
}
