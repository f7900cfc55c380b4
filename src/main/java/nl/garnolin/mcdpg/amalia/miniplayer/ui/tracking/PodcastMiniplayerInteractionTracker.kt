/*
 * Turns miniplayer clicks into interaction tracking events and sends them out. Each public handler
 * passes a fixed event name to onEvent, which builds the event through the factory and hands it to
 * dispatch, which converts it for the dispatcher. The class holds no state beyond its two injected
 * collaborators, so handlers can be called in any order.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

internal class PodcastMiniplayerInteractionTracker(
    private val dispatcher: MCDPGTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory,
) {
    fun onCloseClicked() {
        onEvent(PodcastMiniplayerTrackingNames.Close)
    }

    fun onOpenFullscreenPlayer() {
        onEvent(PodcastMiniplayerTrackingNames.OpenFullscreen)
    }

    private fun onEvent(name: AmaliaInteractionTrackingEventName) {
        // Origin and screen name are the same for every event here, so only the name tells a close
        // apart from opening fullscreen.
        val event = trackingEventBuilderFactory.create(
            origin = AmaliaTrackingEventOrigin.AudioPlayer,
            name = name,
            screenName = "mini_player",
        ).build()
        dispatch(event)
    }

    private fun dispatch(event: AmaliaInteractionTrackingEvent) {
        // The dispatcher takes its own event type, so each interaction event is converted before
        // sending.
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    companion object
}
