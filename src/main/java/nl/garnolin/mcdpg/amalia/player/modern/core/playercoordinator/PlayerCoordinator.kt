/*
 * Hands out a player for a playable and lists every held player for the bulk pause and dispose
 * extensions.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator

import nl.garnolin.mcdpg.amalia.player.modern.core.player.AmaliaPlayer
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable

public interface PlayerCoordinator<Playable : AmaliaPlayable, Player : AmaliaPlayer<*, *, *>> {
    public val all: List<Player>
    public fun getPlayer(playable: Playable): Player
}
