/*
 * Turns lifecycle signals for one audio media item into tracking events and sends them to the
 * dispatcher. Each handler gets a new builder from createDefaultEventBuilder, with the
 * audio-player origin and default parameters already set. The handler adds content fields, and
 * error fields where needed, then builds the event. dispatch converts the event to the
 * dispatcher's format and sends it. The tracking key is computed once from the media id and
 * playback type, and it seeds a new external properties provider for each event. The nested
 * Factory holds the shared collaborators and creates a session id when the caller has none.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider

internal class AmaliaAudioPlayerModernResolverTrackingReducer(
    private val mediaId: String,
    private val playbackType: PlaybackType,
    private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
    private val dispatcher: MCDPGTrackingDispatcher,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
    private val sessionId: String
) {

    /**
     * Computed once at construction, so every event from this reducer uses the same key.
     */
    private val trackingKey: String = trackingKeyFactory.create(mediaId, playbackType)

    fun onInitPlayer() {
        dispatch(createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerLoaded).withPlayerContent().build())
    }

    /**
     * Non-fatal exceptions produce no event; only exceptions with isFatal set are reported, as
     * PlayerError.
     */
    fun onAmaliaException(amaliaException: AmaliaException) {
        if (amaliaException.isFatal) {
            onFatalError(amaliaException)
        }
    }

    private fun onFatalError(amaliaException: AmaliaException) {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerError)
                .withPlayerContent()
                .withPlayerError(amaliaException)
                .build()
        )
    }

    /**
     * Each call creates a new builder and a new external properties provider. Events therefore
     * never share a parameter map, and external properties are read again for every event.
     * withOrigin and withDefaultParameters write separate state, so their order does not affect
     * the result.
     */
    private fun createDefaultEventBuilder(eventName: AmaliaPlayerTrackingEventName): AmaliaAudioPlayerModernResolverTrackingEventBuilder {
        return AmaliaAudioPlayerModernResolverTrackingEventBuilder(
            name = eventName,
            sessionId = sessionId,
            externalPropertiesProvider = AmaliaExternalTrackingPropertiesProvider(trackingKey),
            trackingSceneProvider = trackingSceneProvider
        ).withOrigin(AmaliaTrackingEventOrigin.AudioPlayer)
            .withDefaultParameters(playbackType)
    }

    private fun dispatch(event: AmaliaPlayerTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    internal class Factory(
        private val dispatcher: MCDPGTrackingDispatcher,
        private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
        private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
        private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider
    ) {
        fun create(
            mediaId: String,
            sessionId: String?,
            playbackType: PlaybackType
        ): AmaliaAudioPlayerModernResolverTrackingReducer {
            // A null sessionId is replaced by sessionIdFactory.new(), so a reducer created without
            // an id gets one from its own call.
            return AmaliaAudioPlayerModernResolverTrackingReducer(
                mediaId = mediaId,
                playbackType = playbackType,
                trackingKeyFactory = trackingKeyFactory,
                dispatcher = dispatcher,
                trackingSceneProvider = trackingSceneProvider,
                sessionId = sessionId ?: sessionIdFactory.new()
            )
        }

        /**
         * The session id comes from the playable's trackingParameters. If trackingParameters or
         * its sessionId is null, create generates a new session id.
         */
        fun createForPlayable(playable: AmaliaAudioPlayable): AmaliaAudioPlayerModernResolverTrackingReducer {
            val mediaId = playable.mediaId
            val trackingParameters = playable.trackingParameters
            return create(mediaId, trackingParameters?.sessionId, playable.type)
        }
    }
}
