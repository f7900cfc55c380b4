/*
 * Lists the track kinds, including an Unknown value.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model.track

enum class AmaliaTrackInfoType {
  Subtitle,
  Video,
  Audio,
  Unknown
}
