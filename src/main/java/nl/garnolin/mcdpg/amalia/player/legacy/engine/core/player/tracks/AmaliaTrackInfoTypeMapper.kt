/*
 * Converts between AmaliaTrackInfoType and media3's C.TRACK_TYPE_* integers in both directions.
 * Text, video and audio map one-to-one, and every other value falls to a fallback on each side.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks

import androidx.media3.common.C

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType.Audio
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType.Subtitle
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType.Unknown
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType.Video

internal object AmaliaTrackInfoTypeMapper {

    /**
     * Any type other than the three maps to -1, which is media3's C.TRACK_TYPE_UNKNOWN value.
     */
    fun toExoTrackType(type: AmaliaTrackInfoType): Int =
        when (type) {
            Subtitle -> C.TRACK_TYPE_TEXT
            Video -> C.TRACK_TYPE_VIDEO
            Audio -> C.TRACK_TYPE_AUDIO
            else -> -1
        }

    /**
     * Other track types, such as metadata or image, become Unknown, which
     * AmaliaTrackInfoFactory.createTrackInfo rejects with an exception.
     */
    fun toAmaliaTrackInfoType(type: Int): AmaliaTrackInfoType =
        when (type) {
            C.TRACK_TYPE_TEXT -> Subtitle
            C.TRACK_TYPE_VIDEO -> Video
            C.TRACK_TYPE_AUDIO -> Audio
            else -> Unknown
        }
}
