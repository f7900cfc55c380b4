/*
 * Tracks the resolver events for one media id within a session, with podcast audio as the playback
 * type. The Factory builds each instance with an EmbedPlaylist tracking properties provider and
 * passes on its shared reducer factory and exception mapper. onInit must run first, because it
 * creates the reducer. onError only reaches that reducer once it exists.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.tracking

import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaPodcastPlayerTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer

internal class AmaliaPodcastPlaylistEmbedResolverTracking(
    private val sessionId: String,
    private val trackingPropertiesProvider: AmaliaPodcastPlayerTrackingPropertiesProvider,
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
    private val exceptionMapper: AmaliaNetworkExceptionMapper,
) {

    /**
     * This stays null until onInit runs, and also when the factory returns null. In that case
     * onError still maps the throwable but records nothing.
     */
    private var resolverTrackingReducer: AmaliaAudioPlayerModernResolverTrackingReducer? = null

    fun onInit(mcId: String) {
        trackingPropertiesProvider.onInit(mcId = mcId)
        // Each call replaces any earlier reducer, so after a second onInit, errors are reported
        // against the newer media id.
        resolverTrackingReducer = resolverTrackingReducerFactory.create(
            mediaId = mcId,
            sessionId = sessionId,
            playbackType = PlaybackType.Audio.Podcast,
        )?.apply {
            // Only a non-null reducer gets onInitPlayer, and it gets it before the reducer is
            // stored in the field.
            onInitPlayer()
        }
    }

    fun onError(
        throwable: Throwable,
    ) {
        val amaliaException = exceptionMapper.toAudioAmaliaException(throwable)
        resolverTrackingReducer?.onAmaliaException(amaliaException)
    }

    internal class Factory(
        private val trackingPropertiesProviderFactory: AmaliaPodcastPlayerTrackingPropertiesProvider.Factory,
        private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
        private val exceptionMapper: AmaliaNetworkExceptionMapper,
    ) {

        fun create(
            sessionId: String,
        ) = AmaliaPodcastPlaylistEmbedResolverTracking(
            sessionId = sessionId,
            trackingPropertiesProvider = trackingPropertiesProviderFactory.create(
                type = AmaliaPodcastPlayerTrackingPropertiesProvider.Type.EmbedPlaylist,
            ),
            resolverTrackingReducerFactory = resolverTrackingReducerFactory,
            exceptionMapper = exceptionMapper,
        )
    }
}
