/*
 * Adapts a PlayerManagerPoolLegacy to the PlayerManagerPoolDelegate contract. Each pause or
 * release method forwards directly to one pool method, with pauseAllMedia going to pauseAll and
 * releaseAllMedia to releaseAll. Player lookup uses PlayerManagerMapper twice: on the autoplay
 * check going in, and on the returned player coming out.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.compat.mapper.PlayerManagerMapper
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerPoolLegacy

internal class PlayerManagerPoolDelegateLegacy(
    private val pool: PlayerManagerPoolLegacy,
    private val mapper: PlayerManagerMapper,
) : PlayerManagerPoolDelegate {

    /**
     * Key and type reach the legacy pool unchanged, so whether a player already exists for a key
     * is decided by that pool.
     */
    fun getNewOrExistingPlayer(
        key: String,
        type: PlaybackType,
        preAutoPlayCheck: (suspend (PlayerManager) -> Boolean)?,
    ): PlayerManager {
        // The legacy pool works with legacy players, so the check is called with the mapped compat player
        val wrappedPreAutoPlayCheck: (suspend (PlayerManagerLegacy) -> Boolean)? = if (preAutoPlayCheck != null) {
            { legacy -> preAutoPlayCheck(mapper.toCompatPlayerManager(legacy)) }
        } else {
            // Without a caller check, null is passed on instead of a wrapper.
            null
        }
        // The mapper converts the legacy player before it is returned, so callers only receive a
        // compat PlayerManager.
        return mapper.toCompatPlayerManager(pool.getNewOrExistingPlayer(key, type, wrappedPreAutoPlayCheck))
    }

    override fun pauseAllMedia() {
        pool.pauseAll()
    }

    override fun pauseAllVideos() {
        pool.pauseAllVideos()
    }

    override fun pauseAllAudio() {
        pool.pauseAllAudio()
    }

    override fun releaseAllVideos() {
        pool.releaseAllVideos()
    }

    override fun releaseAllAudio() {
        pool.releaseAllAudio()
    }

    override fun releaseAllMedia() {
        pool.releaseAll()
    }
}
