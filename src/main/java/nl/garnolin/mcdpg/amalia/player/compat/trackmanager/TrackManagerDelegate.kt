/*
 * Declares the track operations offered to callers. Callers can read the video and subtitle track
 * lists and ask whether a track type is auto-selected or which track is selected. They can change
 * the selection by choosing adaptive video, picking a specific track or disabling a track type.
 */
package nl.garnolin.mcdpg.amalia.player.compat.trackmanager

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

public interface TrackManagerDelegate {

    public fun getVideoTrackInfos(): List<AmaliaTrackInfo>

    public fun getSubtitleTrackInfos(): List<AmaliaTrackInfo>

    public fun isAutoSelected(type: AmaliaTrackInfoType): Boolean

    public fun getSelectedTrackInfo(type: AmaliaTrackInfoType): AmaliaTrackInfo?

    public fun selectAdaptiveVideo()

    public fun selectTrack(trackInfo: AmaliaTrackInfo)

    public fun disableTrack(trackInfoType: AmaliaTrackInfoType)
}
