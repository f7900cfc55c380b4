/*
 * Carries out a custom action on the player. It maps the current media item to a playable, records
 * the click with control tracking, then seeks forward, seeks back or advances the playback speed.
 * Tracking is always sent before the player is changed.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom

import androidx.media3.common.Player
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.PlaybackSpeedProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class MediaCustomActionHandler(
    private val playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper,
    private val controlTracking: AmaliaAudioPlayerModernControlTracking,
) {
    public fun handle(
        customAction: MediaCustomAction,
        player: Player,
    ) {
        // Null when there is no current media item or the mapper cannot turn it into a playable.
        val playable =
            player
                .currentMediaItem
                ?.let(playableMediaItemMapper::toPlayable)

        // Without a playable the action is dropped entirely, so neither tracking nor the player
        // change happens.
        if (playable == null) {
            log("MediaCustomActionHandler currently only supports audio playables")
            return
        }

        // The when is exhaustive over the enum, so a new action will not compile until it is
        // handled here.
        when (customAction) {
            MediaCustomAction.Forward -> {
                controlTracking.notifyControlClicked(
                    playable = playable,
                    control = Control.NotificationForward,
                )

                player.seekForward()
            }
            MediaCustomAction.Rewind -> {
                controlTracking.notifyControlClicked(
                    playable = playable,
                    control = Control.NotificationRewind,
                )

                player.seekBack()
            }
            MediaCustomAction.Speed -> {
                controlTracking.notifyControlClicked(
                    playable = playable,
                    control = Control.PlaybackSpeed,
                )

                // The next speed is chosen from the player's current speed rather than stored
                // state, so a speed changed elsewhere is respected.
                val speed = player.playbackParameters.speed
                player.setPlaybackSpeed(
                    PlaybackSpeedProvider.getNextPlaybackSpeed(AmaliaPlayerSpeed(speed)).value,
                )
            }
        }
    }
}
