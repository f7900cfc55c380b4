/*
 * Binds the generic player coordinator to playables and video players; because it is sealed, its
 * implementations must be in this module and package.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator

import nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator.PlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.player.AmaliaVideoPlayer

sealed interface VideoPlayerCoordinator : PlayerCoordinator<AmaliaPlayable, AmaliaVideoPlayer>
