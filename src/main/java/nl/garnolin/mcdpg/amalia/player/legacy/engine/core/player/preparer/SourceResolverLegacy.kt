package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsPodcastResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsVideoResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioClipResolver

/**
 * Holds the three resolvers for podcast, video and clip sources; this class adds no behaviour of
 * its own beyond keeping them together.
 */
class SourceResolverLegacy(
    private val myChannelsPodcastResolver: MyChannelsPodcastResolver,
    private val myChannelsVideoResolver: MyChannelsVideoResolver,
    private val omnyStudioClipResolver: OmnyStudioClipResolver
)
