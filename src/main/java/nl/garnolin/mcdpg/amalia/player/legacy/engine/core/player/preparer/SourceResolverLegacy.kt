package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsPodcastResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsVideoResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioClipResolver
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource

/**
 * Holds the three resolvers for podcast, video and clip sources and resolves a source with the one
 * that fits it.
 */
class SourceResolverLegacy(
    private val myChannelsPodcastResolver: MyChannelsPodcastResolver,
    private val myChannelsVideoResolver: MyChannelsVideoResolver,
    private val omnyStudioClipResolver: OmnyStudioClipResolver
) {
    /**
     * The source with its backend data; sources that carry their stream already come back as
     * they are.
     */
    suspend fun resolve(source: AmaliaMediaSource): AmaliaMediaSource =
        when (source) {
            is MyChannelsMediaSource -> myChannelsVideoResolver.resolve(source)
            is MyChannelsPodcastMediaSource -> myChannelsPodcastResolver.resolve(source)
            is OmnyMediaSource -> omnyStudioClipResolver.resolve(source)
            else -> source
        }
}
