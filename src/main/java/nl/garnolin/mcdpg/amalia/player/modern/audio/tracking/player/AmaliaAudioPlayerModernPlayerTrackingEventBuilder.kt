/*
 * Assembles one player tracking event for an audio playable. The caller chains the with methods to
 * fill a string parameter map, optionally sets an origin, then calls build to wrap name, origin
 * and parameters together. Values come from the captured player state and progress, plus the
 * external properties and scene providers read when withDefaultParameters runs. Later writes to
 * the same key replace earlier ones.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.player

import nl.garnolin.mcdpg.amalia.ext.toSeconds
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider

internal class AmaliaAudioPlayerModernPlayerTrackingEventBuilder(
    private val name: AmaliaPlayerTrackingEventName,
    private val sessionId: String,
    private val playable: AmaliaAudioPlayable,
    private val playerState: AmaliaAudioPlayerState,
    private val progress: AmaliaProgress,
    private val externalPropertiesProvider: AmaliaExternalTrackingPropertiesProvider,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider
) {
    /**
     * Every value is stored as a string, and booleans and numbers are converted with toString.
     */
    private val parameters = hashMapOf<String, String>()
    /**
     * Stays Undefined unless withOrigin is called before build.
     */
    private var origin: AmaliaTrackingEventOrigin = AmaliaTrackingEventOrigin.Undefined

    fun withDefaultParameters(
        playbackType: PlaybackType
    ) = apply {
        parameters["player_version"] = "Android Amalia SDK (2024.12.0)"
        parameters["player_session_id"] = sessionId
        // True if any of three sources says live: a Radio playback type gives "true" even when the
        // playable is not marked live and progress is finite.
        parameters["player_livebroadcast"] = (playbackType == PlaybackType.Audio.Radio || playable.isLive || playerState.containsLiveProgress()).toString()

        withAudioDefaultParameters()

        parameters["scene"] = trackingSceneProvider.scene
        parameters["player_playback_speed"] = playerState.playerConfigState.speed.toString()
        parameters["player_subtitles"] = "off"
        parameters["player_branded_content"] = false.toString()

        // Both the captured progress must be Finite and the player state must hold no infinite
        // progress. Otherwise position and duration are left out rather than set.
        if (!playerState.containsLiveProgress() && progress is AmaliaProgress.Finite) {
            val positionInSeconds = progress.position.toSeconds().toInt().toString()
            val durationInSeconds = progress.duration.toSeconds().toInt().toString()
            parameters["player_position"] = positionInSeconds
            parameters["player_duration"] = durationInSeconds
        }

        withExternalProperties()
    }

    private fun withAudioDefaultParameters() =
        apply {
            parameters["player_starting_method"] = "clicktoplay"
        }

    /**
     * Each external property is written only when non-null, so a missing article id leaves
     * content_id absent instead of empty.
     */
    private fun withExternalProperties(): AmaliaAudioPlayerModernPlayerTrackingEventBuilder {
        val externalProperties = externalPropertiesProvider.getProperties()

        externalProperties.playerPlaybackMode?.let {
            parameters["player_playback_mode"] = it
        }
        externalProperties.articleId?.let {
            parameters["content_id"] = it
        }
        return this
    }

    fun withPlayerContent() = apply {
        // Taken from the player state, not from the playable.
        parameters["player_content_id"] = playerState.mediaId
        parameters["player_content_type"] = "audio"
    }

    fun withPlayerError(amaliaException: AmaliaException) = apply {
        // Only the error code is recorded, as a string.
        parameters["player_error_id"] = amaliaException.errorCode.toString()
    }

    fun withOrigin(origin: AmaliaTrackingEventOrigin) = apply {
        this.origin = origin
    }

    fun build(): AmaliaPlayerTrackingEvent = AmaliaPlayerTrackingEvent(
        name,
        origin,
        parameters
    )

    // True when the current playback state reports an infinite (live) progress
    private fun AmaliaAudioPlayerState.containsLiveProgress(): Boolean =
        (playbackState as? AmaliaProgressState)?.progress is AmaliaProgress.Infinite
}
