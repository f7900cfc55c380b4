/*
 * Wraps the player manager pool from Koin; the internal constructor leaves the Koin single as the
 * only outside route, which the companion's lazy instance fetches on first read.
 */
package nl.garnolin.mcdpg.amalia.client.api

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool

/**
 * Holds the [PlayerManagerPool] resolved from Amalia's Koin container.
 *
 * @see [PlayerManagerPool]
 */
public class MCDPGAmaliaVideoPlayerPool internal constructor(
    private val playerManagerPool: PlayerManagerPool
) {
    public companion object {
        private val instance: MCDPGAmaliaVideoPlayerPool by lazy {
            AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()
        }
    }
}
