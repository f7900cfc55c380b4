package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.factory

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource

/**
 * Factory of specific MediaSource types supported by DPG Media backends within Amalia
 */
internal class MCDPGMediaSourceFactory {

    /**
     * Builds a MyChannels source with only an id and embed type; it defaults to a Video embed when
     * the caller names none.
     */
    fun createMyChannelsVideo(
        mcId: String,
        embedType: MyChannelsMediaSource.EmbedType = MyChannelsMediaSource.EmbedType.Video,
    ): MyChannelsMediaSource {
        return MyChannelsMediaSource(
            mcId = mcId,
            embedType = embedType
        )
    }
}
