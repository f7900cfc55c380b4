/*
 * Narrows the general player coordinator to audio playables and audio players. Being sealed, it
 * can only be implemented in this module.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator.PlayerCoordinator

internal sealed interface AudioPlayerCoordinator : PlayerCoordinator<AmaliaAudioPlayable, AmaliaAudioPlayer>
