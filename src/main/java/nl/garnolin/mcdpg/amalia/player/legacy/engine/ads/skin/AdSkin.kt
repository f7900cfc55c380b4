/*
 * An AdSkin is built by AdSkinFactory and then wired to a player manager with bindWith.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin

import com.google.ads.interactivemedia.v3.api.FriendlyObstruction
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy

/**
 * The controls shown over an ad.
 */
internal interface AdSkin {
    /**
     * Attaches the skin's click handling to the given manager and its ad player.
     */
    fun bindWith(playerManager: PlayerManagerLegacy)

    /**
     * The views of the skin that lie over the ad, so ad measurement does not count them as hiding
     * it.
     */
    fun provideFriendlyObstructions(): List<FriendlyObstruction>
}
