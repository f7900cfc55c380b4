/*
 * resolve suspends for one request, then mutates the given source and returns that same instance.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MediaSourceExtra
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource

/**
 * Fetches the episode of a MyChannels podcast source (its audio url, metadata and share info)
 * into the source's extra.
 */
class MyChannelsPodcastResolver internal constructor(
    private val mcWorldHttpClient: AmaliaHttpClient,
) {
    suspend fun resolve(source: MyChannelsPodcastMediaSource): MyChannelsPodcastMediaSource {
        // With source.id 42, the path is /v1/embed/, then the podcast TYPE, then /42. If the
        // request fails, the exception propagates and the source is left untouched.
        val episode = mcWorldHttpClient.getJson<MyChannelsPodcastEpisode>(
            "/v1/embed/${MyChannelsPodcastMediaSource.TYPE}/${source.id}"
        )
        // copy keeps every other field of an existing extra; a source without an extra gets a
        // fresh one.
        source.extra = (source.extra ?: MediaSourceExtra()).copy(
            podcastEpisode = episode.podcastEpisode,
            shareInfo = episode.shareInfo,
        )
        return source
    }
}
