/*
 * Builds interaction events with the video player origin and sends them through the tracking
 * dispatcher. Both public methods go through one private dispatch. It names the event, adds a
 * content id when there is one, builds the event and converts it to the dispatcher's event type.
 */
package nl.garnolin.mcdpg.amalia.video.ui.tracking

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getContentId
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

/**
 * Reports the clicks in the video player that do not control playback: to fullscreen from the
 * embed, and on a clickout.
 */
internal class VideoUiInteractionTracking(
    private val dispatcher: MCDPGTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory,
) {
    fun onClickToFullscreenFromOverlay(contentState: ContentState) {
        // The content id is null when the state has no media source, and the event is then sent
        // without one.
        dispatch(ClickToFullscreen, contentState.mediaSource?.getContentId())
    }

    fun onClickoutClicked(contentId: String) {
        // Here the caller always supplies a content id, so it is always attached.
        dispatch(ClickoutClicked, contentId)
    }

    private fun dispatch(name: AmaliaInteractionTrackingEventName, contentId: String?) {
        // A new builder is made for each event, so no state carries over between dispatches.
        val event = trackingEventBuilderFactory
            .create(origin = AmaliaTrackingEventOrigin.VideoPlayer, name = name)
            .apply { contentId?.let { withContentId(it) } }
            .build()
        // The built event must be converted before the dispatcher accepts it.
        dispatcher.dispatch(event = event.toMCDPGTrackingEvent())
    }

    private companion object {
        /**
         * These names are what tracking consumers receive, so changing them changes the events
         * they see.
         */
        val ClickToFullscreen = AmaliaInteractionTrackingEventName("player_click_to_fullscreen")
        val ClickoutClicked = AmaliaInteractionTrackingEventName("player_clickout")
    }
}
