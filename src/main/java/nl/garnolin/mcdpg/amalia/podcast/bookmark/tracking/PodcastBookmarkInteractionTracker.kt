/*
 * Reports podcast bookmarks being added or removed as interaction tracking events. Each call
 * builds an event through the builder factory, with the action origin mapped to a tracking origin
 * and a screen name. The event is then tagged with the content id and the audio content type.
 * Finally it is converted and handed to the dispatcher.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.tracking

import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

/**
 * Podcast bookmark interaction tracker.
 */
internal class PodcastBookmarkInteractionTracker(
    private val dispatcher: MCDPGTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory
) {

    private companion object {
        private val EVENT_ADD_TO_LIST = AmaliaInteractionTrackingEventName("add_to_list")
        private val EVENT_REMOVE_FROM_LIST = AmaliaInteractionTrackingEventName("remove_from_list")
        private val SCREEN_NAME_PODCAST_PLAYER = "podcast_player"
        private val SCREEN_NAME_PODCAST_DESTINATION = "podcast_destination"
    }

    /**
     * Builds an add_to_list event. For example, an Embed origin yields the AudioPlayer origin and
     * the podcast_player screen name.
     */
    fun onPodcastBookmarkAdded(contentId: String, origin: MCDPGPodcastBookmarkActionOrigin) {
        trackingEventBuilderFactory.create(
            origin.toAmaliaTrackingEventOrigin(),
            EVENT_ADD_TO_LIST,
            origin.toScreenName()
        ).apply {
            withContentId(contentId)
            withContentType("audio")
        }.build()
            .dispatch()
    }

    /**
     * Mirrors onPodcastBookmarkAdded except for the remove_from_list event name.
     */
    fun onPodcastBookmarkRemoved(contentId: String, origin: MCDPGPodcastBookmarkActionOrigin) {
        trackingEventBuilderFactory.create(
            origin.toAmaliaTrackingEventOrigin(),
            EVENT_REMOVE_FROM_LIST,
            origin.toScreenName()
        ).apply {
            withContentId(contentId)
            withContentType("audio")
        }.build()
            .dispatch()
    }

    /**
     * The dispatcher receives the converted tracking event, not the interaction event itself, so
     * the event is converted before it is dispatched.
     */
    private fun AmaliaInteractionTrackingEvent.dispatch() {
        dispatcher.dispatch(toMCDPGTrackingEvent())
    }

    /**
     * Covers all three origins without an else branch, so a new origin value fails to compile
     * until it is mapped here and in toScreenName.
     */
    private fun MCDPGPodcastBookmarkActionOrigin.toAmaliaTrackingEventOrigin(): AmaliaTrackingEventOrigin = when (this) {
        MCDPGPodcastBookmarkActionOrigin.Embed -> AmaliaTrackingEventOrigin.AudioPlayer
        MCDPGPodcastBookmarkActionOrigin.PodcastDestination -> AmaliaTrackingEventOrigin.PodcastDestination
        MCDPGPodcastBookmarkActionOrigin.Undefined -> AmaliaTrackingEventOrigin.Undefined
    }

    /**
     * Undefined has no screen name, so null goes to the builder factory for that origin.
     */
    private fun MCDPGPodcastBookmarkActionOrigin.toScreenName(): String? = when (this) {
        MCDPGPodcastBookmarkActionOrigin.Embed -> SCREEN_NAME_PODCAST_PLAYER
        MCDPGPodcastBookmarkActionOrigin.PodcastDestination -> SCREEN_NAME_PODCAST_DESTINATION
        MCDPGPodcastBookmarkActionOrigin.Undefined -> null
    }
}
