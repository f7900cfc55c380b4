package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource

/**
 * Callback interface to be implemented to get resolved [AmaliaMediaSource] items.
 */
interface SourceResolverCallback {

    /**
     * Executed when the request for resolving an [AmaliaMediaSource] is finished. Receives the
     * resolved [AmaliaMediaSource] if successful, or null.
     */
    fun onSourceResolved(source: AmaliaMediaSource?)
}
