package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import nl.garnolin.mcdpg.amalia.model.ShareInfo

/**
 * A media source that can be shared (e.g. has share information).
 */
interface SharableMediaSource {
    /**
     * Null means there is nothing to share.
     */
    val shareInfo: ShareInfo?
}
