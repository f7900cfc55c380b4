/*
 * Wraps a legacy player manager for compat callers: the legacy instance goes into a
 * PlayerManagerDelegateLegacy, which becomes the delegate of a new PlayerManager.
 */
package nl.garnolin.mcdpg.amalia.player.compat.mapper

import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerDelegate
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerDelegateLegacy
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.PlayerManagerDelegateModernFixedMedia
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy

internal class PlayerManagerMapper(
    private val playerManagerDelegateModernFixedMediaFactory: PlayerManagerDelegateModernFixedMedia.Factory
) {
    fun toCompatPlayerManager(legacy: PlayerManagerLegacy): PlayerManager {
        return PlayerManager(delegate = toCompatPlayerManagerDelegate(legacy))
    }

    /**
     * Every call builds a new delegate, so mapping the same legacy manager twice gives two
     * separate wrappers.
     */
    private fun toCompatPlayerManagerDelegate(legacy: PlayerManagerLegacy): PlayerManagerDelegate =
        PlayerManagerDelegateLegacy(legacy)
}
