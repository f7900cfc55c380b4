/*
 * Builds AmaliaTrackInfo entries from media3 track groups and their formats. createTrackInfo maps
 * the group's integer type through AmaliaTrackInfoTypeMapper and then picks one of two builders.
 * Each builder asks the mapper again for the type and for the name. Text and audio tracks get zero
 * bitrate and frame rate, while video tracks copy both from the format. Names come from toName:
 * video gets its height, subtitles get their label plus a CC mark for caption formats, and audio
 * gets an empty string.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks

import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks.AmaliaTrackInfoTypeMapper.toAmaliaTrackInfoType
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType.Audio
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType.Subtitle
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType.Video

@OptIn(UnstableApi::class)
internal class AmaliaTrackInfoFactory {

    /**
     * Only groups the mapper turns into Subtitle, Audio or Video give a track info; an audio track
     * is told like a subtitle, by its language; any other type throws IllegalArgumentException, so
     * callers must filter groups before calling.
     */
    fun createTrackInfo(index: Int, group: Tracks.Group, format: Format) =
        when (val type = toAmaliaTrackInfoType(group.type)) {
            Subtitle, Audio -> createSubtitleTrackInfo(index, group, format)
            Video -> createVideoTrackInfo(index, group, format)
            else -> throw IllegalArgumentException("Invalid type")
        }

    /**
     * Serves both Subtitle and Audio groups. The locale falls back to an empty string when
     * format.language is null, and bitrate and fps stay zero for these types.
     */
    private fun createSubtitleTrackInfo(index: Int, group: Tracks.Group, format: Format) =
        AmaliaTrackInfo(
            type = toAmaliaTrackInfoType(group.type),
            group = group.mediaTrackGroup,
            index = index,
            locale = format.language.orEmpty(),
            name = format.toName(toAmaliaTrackInfoType(group.type)),
            bitrate = 0L,
            fps = 0f
        )

    /**
     * averageBitrate is an Int widened to Long. Media3 reports an unknown bitrate or frame rate as
     * Format.NO_VALUE, so either field can come through as -1.
     */
    private fun createVideoTrackInfo(index: Int, group: Tracks.Group, format: Format) =
        AmaliaTrackInfo(
            type = toAmaliaTrackInfoType(group.type),
            group = group.mediaTrackGroup,
            index = index,
            locale = format.language.orEmpty(),
            name = format.toName(toAmaliaTrackInfoType(group.type)),
            bitrate = format.averageBitrate.toLong(),
            fps = format.frameRate
        )

    @OptIn(UnstableApi::class)
    private fun Format.toName(type: AmaliaTrackInfoType) =
        when (type) {
            // For example, a height of 720 gives "720p".
            Video -> "${height}p"
            // For example, label "English" with a CEA-608 MIME type gives "English CC", and a null
            // label on a non-caption track gives "".
            Subtitle -> "${label.orEmpty()}${if (isClosedCaptions(this)) " CC" else ""}"
            else -> ""
        }

    @OptIn(UnstableApi::class)
    private fun isClosedCaptions(format: Format) =
        when (format.sampleMimeType) {
            // Only these three MIME types count as closed captions; any other text format, such as
            // WebVTT, returns false.
            MimeTypes.APPLICATION_CEA608, MimeTypes.APPLICATION_CEA708, MimeTypes.APPLICATION_MP4CEA608 -> true
            else -> false
        }

    companion object
}
