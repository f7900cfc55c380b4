/*
 * Carries the drawable resource ids for four media notification icons: main, rewind, forward and
 * dismiss. A DSL-marked Builder starts every id at a bundled drawable. Its build method copies the
 * current values into a settings object whose fields cannot be reassigned.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio

import androidx.annotation.DrawableRes

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaPlayerModernAudioSettings(
  @DrawableRes private val mediaNotificationIcon: Int,
  @DrawableRes private val mediaNotificationRewindIcon: Int,
  @DrawableRes private val mediaNotificationForwardIcon: Int,
  @DrawableRes private val mediaNotificationDismissIcon: Int
) : AmaliaModuleSettings {

  @AmaliaModuleDsl
  class Builder {
    @DrawableRes
    private var mediaNotificationIcon: Int = R.drawable.mcdpg_ic_notification_icon

    @DrawableRes
    private var mediaNotificationRewindIcon: Int = R.drawable.mcdpg_car_ic_replay_10

    @DrawableRes
    private var mediaNotificationForwardIcon: Int = R.drawable.mcdpg_car_ic_forward_30

    @DrawableRes
    private var mediaNotificationDismissIcon: Int = R.drawable.mcdpg_ic_notification_dismiss

    fun build(): AmaliaPlayerModernAudioSettings = AmaliaPlayerModernAudioSettings(
      mediaNotificationIcon = mediaNotificationIcon,
      mediaNotificationRewindIcon = mediaNotificationRewindIcon,
      mediaNotificationForwardIcon = mediaNotificationForwardIcon,
      mediaNotificationDismissIcon = mediaNotificationDismissIcon
    )
  }

  /**
   * Returns the main notification icon id taken from the builder at build time.
   */
  fun getMediaNotificationIcon(): Int = mediaNotificationIcon

  /**
   * Returns the rewind icon id taken from the builder at build time.
   */
  fun getMediaNotificationRewindIcon(): Int = mediaNotificationRewindIcon

  /**
   * Returns the forward icon id taken from the builder at build time.
   */
  fun getMediaNotificationForwardIcon(): Int = mediaNotificationForwardIcon
}
