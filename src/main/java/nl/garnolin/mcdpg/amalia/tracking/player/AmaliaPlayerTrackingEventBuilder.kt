/*
 * Builds one player tracking event by collecting string parameters in a map and an origin, then
 * wrapping both in an AmaliaPlayerTrackingEvent. Callers chain withDefaultParameters,
 * withPlayerContent, withPlayerError and withOrigin as needed, and call build last. Writing a key
 * again replaces its earlier value. withDefaultParameters adds either the video or the audio
 * defaults, depending on the reducer type, and adds the external properties at its end.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

import nl.garnolin.mcdpg.amalia.ext.toSeconds
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getChannel
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getResolvedContentId
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getShow
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getTitle
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isBrandedContent
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

internal class AmaliaPlayerTrackingEventBuilder(
    private val name: AmaliaPlayerTrackingEventName,
    private val sessionId: String,
    private val contentState: ContentState,
    private val progress: Progress,
    private val trackingProperties: AmaliaPlayerTrackingProperties,
    private val trackingReducerType: AmaliaPlayerTrackingReducerType,
    private val externalPropertiesProvider: AmaliaExternalTrackingPropertiesProvider,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
) {

    /**
     * Filled by the with* calls and passed to the event in build, so it must be complete before
     * build runs.
     */
    private val parameters: HashMap<String, String> = hashMapOf()
    /**
     * Stays Undefined unless withOrigin is called before build.
     */
    private var origin: AmaliaTrackingEventOrigin = AmaliaTrackingEventOrigin.Undefined

    fun withDefaultParameters(): AmaliaPlayerTrackingEventBuilder {
        parameters["player_version"] = "Android Amalia SDK (2024.12.0)"
        parameters["player_session_id"] = sessionId
        // Content counts as live if either the progress or the media source reports live. The ==
        // true check makes a null media source count as not live.
        val isLive = progress.isLive || contentState.mediaSource?.isLive() == true
        parameters["player_livebroadcast"] = isLive.toString()
        // Any other reducer type adds neither viewing mode, resolution nor starting method.
        when (trackingReducerType) {
            AmaliaPlayerTrackingReducerType.VideoTracking -> {
                withVideoDefaultParameters()
            }

            AmaliaPlayerTrackingReducerType.AudioTracking -> {
                withAudioDefaultParameters()
            }

            else -> {
            }
        }
        parameters["player_playback_speed"] = contentState.playbackSpeed.toString()
        parameters["player_subtitles"] = contentState.selectedSubtitles
        parameters["player_branded_content"] = contentState.mediaSource.isBrandedContent().toString()
        parameters["scene"] = trackingSceneProvider.scene
        // Only progress.isLive decides this. A live media source with non-live progress still gets
        // player_livebroadcast "true" and also a position and duration.
        if (progress.isLive.not()) {
            // Position and duration are sent as whole-second integer strings.
            parameters["player_position"] = progress.position.toSeconds().toInt().toString()
            parameters["player_duration"] = progress.duration.toSeconds().toInt().toString()
        }
        withExternalProperties()
        return this
    }

    private fun withVideoDefaultParameters(): AmaliaPlayerTrackingEventBuilder {
        // Resolution is omitted while either dimension is 0. For example, 1920 by 1080 gives
        // "1920x1080".
        if (contentState.videoWidth != 0 && contentState.videoHeight != 0) {
            parameters["player_resolution"] = "${contentState.videoWidth}x${contentState.videoHeight}"
        }
        parameters["player_viewing_mode"] = if (contentState.ui.isFullscreen) "fullscreen" else "default"
        // A starting method stored in the tracker session overrides the derived one. Otherwise any
        // null in the autoPlay chain falls back to "clicktoplay".
        var startingMethod = trackingProperties.playerStartingMethod
        if (startingMethod == null) {
            val isAutoPlayEnabled = contentState.mediaSource?.playbackOptions?.autoPlay == true
            startingMethod = if (isAutoPlayEnabled) "autoplay" else "clicktoplay"
        }
        parameters["player_starting_method"] = startingMethod
        return this
    }

    private fun withAudioDefaultParameters(): AmaliaPlayerTrackingEventBuilder {
        // Audio always reports clicktoplay, ignoring both the session property and autoPlay.
        parameters["player_starting_method"] = "clicktoplay"
        return this
    }

    /**
     * Each external value is written only when it is non-null, so a null leaves its key absent
     * rather than set to an empty string.
     */
    private fun withExternalProperties(): AmaliaPlayerTrackingEventBuilder {
        val externalTrackingProperties = externalPropertiesProvider.getProperties()
        val playbackMode = externalTrackingProperties.playerPlaybackMode
        if (playbackMode != null) {
            parameters["player_playback_mode"] = playbackMode
        }
        val articleId = externalTrackingProperties.articleId
        if (articleId != null) {
            parameters["content_id"] = articleId
        }
        return this
    }

    fun withPlayerContent(): AmaliaPlayerTrackingEventBuilder {
        // With no media source, both keys are still written, as empty strings.
        val contentId = contentState.mediaSource?.getResolvedContentId().orEmpty()
        val contentType = contentState.mediaSource?.contentType?.type.orEmpty()
        parameters["player_content_id"] = contentId
        parameters["player_content_type"] = contentType
        // Channel, show and theme are skipped when they are null, but productionTitle is always
        // written for video.
        if (trackingReducerType == AmaliaPlayerTrackingReducerType.VideoTracking) {
            contentState.mediaSource.getChannel()?.title?.let {
                parameters["channelTitle"] = it
            }
            parameters["productionTitle"] = contentState.mediaSource.getTitle()
            contentState.mediaSource.getShow()?.title?.let {
                parameters["showTitle"] = it
            }
            contentState.mediaSource.getProductionInfo()?.genre?.title?.let {
                parameters["theme"] = it
            }
        }
        return this
    }

    fun withPlayerError(amaliaException: AmaliaException): AmaliaPlayerTrackingEventBuilder {
        // The numeric error code is stored in its string form, as every parameter value is a
        // String.
        parameters["player_error_id"] = amaliaException.errorCode.toString()
        return this
    }

    fun withOrigin(origin: AmaliaTrackingEventOrigin): AmaliaPlayerTrackingEventBuilder {
        this.origin = origin
        return this
    }

    fun build(): AmaliaPlayerTrackingEvent {
        return AmaliaPlayerTrackingEvent(
            name = name,
            origin = origin,
            parameters = parameters
        )
    }
}
