/*
 * Reports load starts and resolution errors for play actions to resolver tracking. Each call
 * builds a new reducer from the factory and fires one event on it, so no state is kept between
 * calls. For podcast intents, the reducer is built from the intent id, the session id from its
 * tracking parameters (null when they are absent) and the podcast playback type. Playables go
 * through the factory's playable method instead.
 */
package nl.garnolin.mcdpg.amalia.auth.core.actionqueue

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntent

internal class PlayAudioActionResolverTracking(
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
) {

    public fun onLoad(podcastIntent: PodcastIntent) {
        val resolverTrackingReducer = createResolverTrackingReducerForPodcastIntent(podcastIntent)
        resolverTrackingReducer.onInitPlayer()
    }

    public fun onLoad(playable: AmaliaAudioPlayable) {
        val resolverTrackingReducer = resolverTrackingReducerFactory.createForPlayable(
            playable = playable,
        )
        resolverTrackingReducer.onInitPlayer()
    }

    /**
     * This builds a fresh reducer with the same arguments as the podcast onLoad, so both events
     * carry matching media id, session id and playback type, though not the same reducer instance.
     */
    public fun onError(exception: AmaliaException, podcastIntent: PodcastIntent) {
        createResolverTrackingReducerForPodcastIntent(podcastIntent)
            .onAmaliaException(
                amaliaException = exception,
            )
    }

    private fun createResolverTrackingReducerForPodcastIntent(
        podcastIntent: PodcastIntent
    ): AmaliaAudioPlayerModernResolverTrackingReducer =
        resolverTrackingReducerFactory.create(
            mediaId = podcastIntent.id,
            sessionId = podcastIntent.trackingParameters?.sessionId,
            playbackType = PlaybackType.Audio.Podcast,
        )
}
