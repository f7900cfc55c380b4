/*
 * Adapts TrackManagerLegacy to TrackManagerDelegate by forwarding each call to the wrapped
 * manager. The only method with logic of its own is isAutoSelected, which combines a stored
 * bitrate preference with the manager's current overrides for the given type.
 */
package nl.garnolin.mcdpg.amalia.player.compat.trackmanager

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks.TrackManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

class TrackManagerDelegateLegacy internal constructor(
    private val trackManager: TrackManagerLegacy,
) : TrackManagerDelegate {

    override fun getVideoTrackInfos(): List<AmaliaTrackInfo> = trackManager.videoTrackInfos

    override fun getSubtitleTrackInfos(): List<AmaliaTrackInfo> = trackManager.subtitleTrackInfos

    override fun isAutoSelected(type: AmaliaTrackInfoType): Boolean {
        // Both conditions must hold: with preferredVideoBitrate "auto" but one override present
        // for the type, the result is false. The bitrate preference is read for every type passed
        // in, subtitles included.
        return trackManager.trackManagerPrefs.preferredVideoBitrate == "auto" && trackManager.getOverrides(type).isEmpty()
    }

    override fun getSelectedTrackInfo(type: AmaliaTrackInfoType): AmaliaTrackInfo? = trackManager.getSelectedTrackInfo(type)

    override fun selectAdaptiveVideo() = trackManager.selectAdaptiveVideo()

    override fun selectTrack(trackInfo: AmaliaTrackInfo) = trackManager.selectTrack(trackInfo)

    override fun disableTrack(trackInfoType: AmaliaTrackInfoType) = trackManager.disableTrack(trackInfoType)
}
