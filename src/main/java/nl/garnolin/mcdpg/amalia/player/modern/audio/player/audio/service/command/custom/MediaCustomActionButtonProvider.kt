/*
 * Builds notification and Android Auto command buttons for the custom actions. Each button carries
 * the session command produced by the shared mapper, a localized label and an icon. Forward and
 * rewind are built once at construction with icons from the module settings, while the speed
 * button is rebuilt per call so its icon follows the current speed.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom

import androidx.annotation.DrawableRes
import androidx.media3.session.CommandButton
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.R

internal class MediaCustomActionButtonProvider(
    private val module: AmaliaPlayerModernAudioModule,
    private val customActionMapper: MediaCustomActionSessionCommandMapper,
    private val stringProvider: StringProvider,
) {
    /**
     * Must stay declared above forward and rewind, because property initializers run in order and
     * both read settings while the object is being built.
     */
    private val settings = module.settings

    /**
     * Resolved eagerly, so the string lookup and settings icon are read once when the provider is
     * created.
     */
    public val forward: CommandButton =
        createCommandButton(
            action = MediaCustomAction.Forward,
            displayNameKey = StringKey.Media.Audio.Control.Forward,
            icon = settings.getMediaNotificationForwardIcon(),
        )

    public fun getSpeed(speed: AmaliaPlayerSpeed): CommandButton =
        createCommandButton(
            action = MediaCustomAction.Speed,
            displayNameKey = StringKey.Media.Audio.Control.Speed,
            icon = getSpeedIndicatorIcon(speed.value),
        )

    public val rewind: CommandButton =
        createCommandButton(
            action = MediaCustomAction.Rewind,
            displayNameKey = StringKey.Media.Audio.Control.Rewind,
            icon = settings.getMediaNotificationRewindIcon(),
        )

    /**
     * Every button is enabled, and its session command id comes from the action, so presses can be
     * routed back through the mapper.
     */
    private fun createCommandButton(
        action: MediaCustomAction,
        displayNameKey: StringKey,
        @DrawableRes icon: Int,
    ): CommandButton {
        val sessionCommand = customActionMapper.toSessionCommand(action = action)
        val displayName = stringProvider.getString(key = displayNameKey)
        return CommandButton.Builder()
            .setIconResId(icon)
            .setSessionCommand(sessionCommand)
            .setDisplayName(displayName)
            .setEnabled(true)
            .build()
    }

    /**
     * Picks the first threshold the speed does not exceed; for example 1.1 fails 0.5, 0.8 and 1.0,
     * then matches 1.2, giving the 1_2 icon.
     */
    @DrawableRes
    private fun getSpeedIndicatorIcon(speed: Float): Int =
        when {
            speed <= 0.5f -> R.drawable.mcdpg_car_ic_playback_0_5
            speed <= 0.8f -> R.drawable.mcdpg_car_ic_playback_0_8
            speed <= 1.0f -> R.drawable.mcdpg_car_ic_playback_1_0
            speed <= 1.2f -> R.drawable.mcdpg_car_ic_playback_1_2
            speed <= 1.5f -> R.drawable.mcdpg_car_ic_playback_1_5
            speed <= 1.8f -> R.drawable.mcdpg_car_ic_playback_1_8
            // Any speed above 2.0 falls through to the same icon as 2.0.
            speed <= 2.0f -> R.drawable.mcdpg_car_ic_playback_2_0
            else -> R.drawable.mcdpg_car_ic_playback_2_0
        }
}
