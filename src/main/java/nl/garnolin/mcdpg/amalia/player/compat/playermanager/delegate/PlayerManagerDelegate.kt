package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource

/**
 * Interface describing methods that are exposed by the PlayerManager tailored towards usage by UI.
 * This interface only differs from [PlayerManagerFixedMediaDelegate] by [setSource],
 * which is not available on [PlayerManagerFixedMediaDelegate].
 */
interface PlayerManagerDelegate : PlayerManagerFixedMediaDelegate {

    /**
     * Sets the player source.
     *
     * @param source The [AmaliaMediaSource] defining the media source to be loaded
     * @param callback Optional callback passed on to the source resolving
     */
    fun setSource(
        source: AmaliaMediaSource,
        callback: SourceResolverCallback? = null
    )
}
