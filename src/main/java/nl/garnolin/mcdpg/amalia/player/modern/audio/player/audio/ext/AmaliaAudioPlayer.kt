/*
 * Cycles the playback speed: takes the current speed from the player config state and applies the
 * next one PlaybackSpeedProvider returns.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.ext

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.PlaybackSpeedProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer

internal fun AmaliaAudioPlayer.setNextPlaybackSpeed() {
    val speed = state.playerConfigState.speed
    setPlaybackSpeed(PlaybackSpeedProvider.getNextPlaybackSpeed(speed))
}
