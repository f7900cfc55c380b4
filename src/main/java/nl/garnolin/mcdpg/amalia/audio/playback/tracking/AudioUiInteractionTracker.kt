/*
 * Turns taps in the audio player UI into tracking events. Each method asks the builder factory for
 * an event with the AudioPlayer origin and a name from AmaliaAudioUiTrackingNames. It then adds
 * the parameters for that interaction, builds the event and sends it through the private
 * `dispatch` extension. The description, player and share events also carry the "podcast_player"
 * screen name. The playlist events leave the screen name unset.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory

internal class AudioUiInteractionTracker(
    private val dispatcher: MCDPGTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory
) {

    /**
     * The description and player toggles differ only in event name, and both attach the content
     * id.
     */
    fun onToDescriptionClicked(contentId: String) {
        val event = trackingEventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.AudioPlayer,
                name = AmaliaAudioUiTrackingNames.ClickToDescription,
                screenName = COMPONENT
            ).apply {
                withContentId(contentId)
            }
            .build()
        event.dispatch()
    }

    fun onToPlayerClicked(contentId: String) {
        val event = trackingEventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.AudioPlayer,
                name = AmaliaAudioUiTrackingNames.ClickToPlayer,
                screenName = COMPONENT
            ).apply {
                withContentId(contentId)
            }
            .build()
        event.dispatch()
    }

    /**
     * Share uses the share parameters in place of a plain content id.
     */
    fun onPodcastOverlayShareClicked(contentId: String) {
        trackingEventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.AudioPlayer,
                name = AmaliaAudioUiTrackingNames.ShareClicked,
                screenName = COMPONENT
            ).apply {
                withShareParameters(contentId)
            }
            .build()
            .dispatch()
    }

    fun onPodcastPlaylistItemClicked(
        contentId: String,
        position: Int,
    ) {
        val event = trackingEventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.AudioPlayer,
                name = AmaliaAudioUiTrackingNames.TeaserClicked
            ).apply {
                // The fixed list label plus the caller's position identify which teaser in the
                // embedded playlist was tapped.
                withTeaserParameters(contentId, "embedded podcast playlist", position)
            }
            .build()
        event.dispatch()
    }

    /**
     * This event carries no content id or position, only its name and origin.
     */
    fun onPodcastPlaylistDescriptionClicked() {
        trackingEventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.AudioPlayer,
                name = AmaliaAudioUiTrackingNames.ShowDescription
            )
            .build()
            .dispatch()
    }

    /**
     * Converts the built interaction event into the dispatcher's event type, so every method here
     * sends its event through the same dispatcher.
     */
    private fun AmaliaInteractionTrackingEvent.dispatch() {
        dispatcher.dispatch(event = toMCDPGTrackingEvent())
    }

    companion object {
        private const val COMPONENT = "podcast_player"
    }
}
