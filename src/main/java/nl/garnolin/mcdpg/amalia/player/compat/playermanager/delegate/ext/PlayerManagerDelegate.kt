package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.ext

import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolumeDefault
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerFixedMediaDelegate

/**
 * Sets the player's volume as an on/off value abstracted by the [AmaliaPlayerVolumeDefault]
 *
 * @param muted whether the player should be muted
 * @see [PlayerManagerFixedMediaDelegate.setVolume]
 */
fun PlayerManagerFixedMediaDelegate.setMuted(muted: Boolean) {
    // Muting maps to the fixed OFF and ON volumes, so any earlier volume level is not kept.
    setVolume(if (muted) AmaliaPlayerVolumeDefault.OFF else AmaliaPlayerVolumeDefault.ON)
}
