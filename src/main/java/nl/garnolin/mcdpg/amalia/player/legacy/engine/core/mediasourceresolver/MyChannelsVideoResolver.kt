/*
 * resolve converts the source's playback options into a query value and fetches the production
 * with them. It then writes the production into the source's extra and returns the same, now
 * mutated instance.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.player.common.playbackoptions.TufTufConverter
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MediaSourceExtra
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource

/**
 * Fetches the production of a MyChannels video (its streams, poster and options) and stores it in
 * the source's extra.
 */
class MyChannelsVideoResolver internal constructor(
    private val mcWorldHttpClient: AmaliaHttpClient,
) {
    suspend fun resolve(source: MyChannelsMediaSource): MyChannelsMediaSource {
        val options = TufTufConverter.toTufTuf(source.playbackOptions)
        // The path combines the embed type value and mcId, with the converted options appended as
        // the options query parameter. A failed request throws before the source is touched.
        val productionInfo = mcWorldHttpClient.getJson<ProductionInfo>(
            "/v1/embed/${source.embedType.value}/${source.mcId}?options=$options"
        )
        // copy keeps the other fields of an existing extra and replaces only productionInfo.
        source.extra = (source.extra ?: MediaSourceExtra()).copy(productionInfo = productionInfo)
        return source
    }
}
