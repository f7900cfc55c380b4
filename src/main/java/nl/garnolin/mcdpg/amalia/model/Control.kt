/*
 * Lists player controls, each with the type string it reports; as an Emittable, each control turns
 * itself into a one-entry map, and that map is also its text form.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
enum class Control(val type: String) : java.io.Serializable, Emittable {
  Play("CONTROL_PLAY"),
  Pause("CONTROL_PAUSE"),
  Stop("CONTROL_STOP"),
  Replay("CONTROL_REPLAY"),
  FullscreenEnter("CONTROL_FULLSCREEN_ENTER"),
  FullscreenExit("CONTROL_FULLSCREEN_EXIT"),
  VolumeOn("CONTROL_VOLUME_ON"),
  VolumeOnAlt("CONTROL_VOLUME_ON_ALT"),
  VolumeOff("CONTROL_VOLUME_OFF"),
  PlaybackSpeed("CONTROL_PLAYBACK_SPEED"),
  SeekStart("CONTROL_SEEK_START"),
  SeekRelease("CONTROL_SEEK_RELEASE"),
  Rewind("CONTROL_REWIND"),
  Forward("CONTROL_FORWARD"),
  SubtitlesOn("CONTROL_SUBTITLES_ON"),
  SubtitlesOff("CONTROL_SUBTITLES_OFF"),
  NotificationDismiss("CONTROL_NOTIFICATION_DISMISS"),
  NotificationRewind("CONTROL_NOTIFICATION_REWIND"),
  NotificationForward("CONTROL_NOTIFICATION_FORWARD"),
  NotificationPlay("CONTROL_NOTIFICATION_PLAY"),
  NotificationPause("CONTROL_NOTIFICATION_PAUSE"),
  NotificationContainer("CONTROL_NOTIFICATION_CONTAINER"),
  NotificationClosePlayer("CONTROL_NOTIFICATION_CLOSE_PLAYER"),
  ClosePlayer("CONTROL_CLOSE_PLAYER");

  /**
   * Builds a new mutable map on every call, so a caller can change it without touching the enum;
   * Play gives {type=CONTROL_PLAY}.
   */
  override fun toMap(): HashMap<String, Any?> = hashMapOf(
    "type" to type
  )

  /**
   * Replaces the default name output, so string conversion shows the map rather than "Play".
   */
  override fun toString(): String = toMap().toString()
}
