/*
 * Collects the parameters for one player tracking event and assembles them into an
 * AmaliaPlayerTrackingEvent. A caller chains the with* methods, then calls build. Every with*
 * method writes into the same mutable parameter map or origin field and returns the builder.
 * withDefaultParameters fills fixed player values, a live-broadcast flag taken from the playback
 * type, the current scene, and any values the external properties provider supplies. Because all
 * keys share one map, a later write to the same key replaces the earlier value.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider

internal class AmaliaAudioPlayerModernResolverTrackingEventBuilder(
    private val name: AmaliaPlayerTrackingEventName,
    private val sessionId: String,
    private val externalPropertiesProvider: AmaliaExternalTrackingPropertiesProvider,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
) {
    /**
     * Shared by every with* call; putting an existing key replaces its value, so the last write
     * wins.
     */
    private val parameters = HashMap<String, String>()
    /**
     * Stays Undefined unless withOrigin is called before build.
     */
    private var origin: AmaliaTrackingEventOrigin = AmaliaTrackingEventOrigin.Undefined

    fun withDefaultParameters(playbackType: PlaybackType): AmaliaAudioPlayerModernResolverTrackingEventBuilder {
        parameters["player_version"] = "Android Amalia SDK (2024.12.0)"
        parameters["player_session_id"] = sessionId
        // Only PlaybackType.Audio.Radio counts as live, so Radio gives "true" and any other type
        // gives "false".
        val isRadio = playbackType == PlaybackType.Audio.Radio
        parameters["player_livebroadcast"] = isRadio.toString()
        withAudioDefaultParameters()
        // The scene is read from the provider when this method runs, so the event keeps the scene
        // from that moment.
        parameters["scene"] = trackingSceneProvider.scene
        parameters["player_playback_speed"] = "1.0"
        parameters["player_subtitles"] = "off"
        parameters["player_branded_content"] = "false"
        withExternalProperties()
        return this
    }

    private fun withAudioDefaultParameters(): AmaliaAudioPlayerModernResolverTrackingEventBuilder {
        parameters["player_starting_method"] = "clicktoplay"
        return this
    }

    /**
     * Writes only the non-null properties, so a null playerPlaybackMode or articleId leaves its
     * key absent instead of storing a placeholder.
     */
    private fun withExternalProperties(): AmaliaAudioPlayerModernResolverTrackingEventBuilder {
        val properties = externalPropertiesProvider.getProperties()
        properties.playerPlaybackMode?.let {
            parameters["player_playback_mode"] = it
        }
        properties.articleId?.let {
            parameters["content_id"] = it
        }
        return this
    }

    fun withPlayerContent(): AmaliaAudioPlayerModernResolverTrackingEventBuilder {
        parameters["player_content_id"] = ""
        parameters["player_content_type"] = "audio"
        return this
    }

    fun withPlayerError(amaliaException: AmaliaException): AmaliaAudioPlayerModernResolverTrackingEventBuilder {
        // The numeric error code is stored as its decimal string, like every other value in the
        // map.
        parameters["player_error_id"] = amaliaException.errorCode.toString()
        return this
    }

    fun withOrigin(origin: AmaliaTrackingEventOrigin): AmaliaAudioPlayerModernResolverTrackingEventBuilder {
        this.origin = origin
        return this
    }

    fun build(): AmaliaPlayerTrackingEvent {
        return AmaliaPlayerTrackingEvent(name, origin, parameters)
    }

    companion object
}
