/*
 * Wraps an ExoPlayer in a ForwardingPlayer, so every standard Player call goes straight through,
 * and adds the track choices the controls need. Each choice reads the current track selection
 * parameters, builds a copy with one change and assigns it back, so all other selection settings
 * are kept. The formats come directly from the wrapped ExoPlayer.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo

import android.view.TextureView
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks.AmaliaTrackInfoTypeMapper
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

/**
 * The ExoPlayer of one legacy player manager, with the track choices the controls offer: a fixed
 * video quality or adaptive video, a subtitle language, or subtitles off.
 */
@OptIn(UnstableApi::class)
internal class AmaliaPlayerLegacy(private val exoPlayer: ExoPlayer) : ForwardingPlayer(exoPlayer) {

    val currentVideoFormat: Format?
        get() = exoPlayer.videoFormat

    val currentAudioFormat: Format?
        get() = exoPlayer.audioFormat

    /**
     * The overrides in force, keyed by track group; they are what overrideTrack set and what
     * setVideoTrackAuto or disableTrack have not yet cleared.
     */
    val trackOverrides: Map<TrackGroup, TrackSelectionOverride>
        get() = trackSelectionParameters.overrides

    fun setTextureView(textureView: TextureView) {
        setVideoTextureView(textureView)
    }

    fun overrideTrack(trackInfo: AmaliaTrackInfo) {
        val trackType = AmaliaTrackInfoTypeMapper.toExoTrackType(trackInfo.type)
        // The type is enabled first to undo an earlier disableTrack, so choosing a subtitle after
        // "off" shows it again. setOverrideForType replaces any earlier override of the same track
        // type, so only one choice per type is ever active.
        trackSelectionParameters = trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(trackType, false)
            .setOverrideForType(TrackSelectionOverride(trackInfo.group, trackInfo.index))
            .build()
    }

    fun setVideoTrackAuto() {
        // With the video overrides cleared, the track selector picks the quality adaptively again;
        // whether the type is disabled stays as it was.
        trackSelectionParameters = trackSelectionParameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
            .build()
    }

    fun disableTrack(type: AmaliaTrackInfoType) {
        val trackType = AmaliaTrackInfoTypeMapper.toExoTrackType(type)
        // The overrides are cleared as well as the type being disabled, so a later overrideTrack
        // starts from a clean slate for this type.
        trackSelectionParameters = trackSelectionParameters.buildUpon()
            .clearOverridesOfType(trackType)
            .setTrackTypeDisabled(trackType, true)
            .build()
    }
}
