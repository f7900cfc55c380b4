/*
 * Forwards every PlayerManagerDelegate call to the delegate passed in at construction.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager

import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerDelegate

class PlayerManager(
    private val delegate: PlayerManagerDelegate
) : PlayerManagerDelegate by delegate
