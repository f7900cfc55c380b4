/*
 * Identifies one track by its index inside a media3 TrackGroup, along with its kind, locale, name,
 * bitrate and frame rate.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model.track

import androidx.media3.common.TrackGroup

data class AmaliaTrackInfo internal constructor(
  val type: AmaliaTrackInfoType,
  val group: TrackGroup,
  val index: Int,
  val locale: String,
  val name: String,
  val bitrate: Long,
  private val fps: Float
)
