/*
 * Reads podcast episodes and playlists from the media backend as JSON and joins playlist episodes
 * with the local player history. The network calls go through call, which turns every exception
 * except cancellation into an AmaliaResult.Failure. enrich reads only the local history and does
 * not catch its errors.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.repository

import kotlinx.coroutines.CancellationException
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.getJson
import nl.garnolin.mcdpg.amalia.podcast.data.model.domain.MyChannelsPodcastEpisodeEnriched
import nl.garnolin.mcdpg.amalia.podcast.data.model.domain.MyChannelsPodcastPlaylist
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Podcast episodes and playlists from the media backend; a playlist's episodes come with how far
 * this listener got in each.
 */
class AmaliaPodcastEpisodeRepository internal constructor(
    private val mcWorldHttpClient: AmaliaHttpClient,
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
) {
    /**
     * Fails when either the request or the decoding into MyChannelsPodcastEpisode fails.
     */
    suspend fun getPodcastEpisode(id: String): AmaliaResult<MyChannelsPodcastEpisode> =
        call { mcWorldHttpClient.getJson<MyChannelsPodcastEpisode>("/v1/embed/podcast/$id") }

    /**
     * The id of the episode the backend knows under [podcastId].
     */
    suspend fun getPodcastEpisodeId(podcastId: String): AmaliaResult<String> =
        when (val result = getPodcastEpisode(podcastId)) {
            is AmaliaResult.Success -> AmaliaResult.Success(result.value.podcastEpisode.id)
            is AmaliaResult.Failure -> result
        }

    suspend fun getPodcastPlaylist(showSlug: String, playlistSlug: String): AmaliaResult<MyChannelsPodcastPlaylist> =
        call { mcWorldHttpClient.getJson<MyChannelsPodcastPlaylist>("/v1/embed/podcast-playlist/$showSlug/$playlistSlug") }

    /**
     * Keeps the playlist's order and returns one result per episode.
     */
    suspend fun enrich(playlist: MyChannelsPodcastPlaylist): List<MyChannelsPodcastEpisodeEnriched> {
        // Reads the history once for all episodes; if two entries share a key, the later one wins.
        val lastModifiedByKey = playerHistoryRepository.getHistory().associate { it.key to it.lastModified }
        return playlist.episodes.map { episode ->
            val key = playerHistoryKeyProvider.getKeyPodcast(episode.id)
            val position = playerHistoryRepository.getSavedProgressPosition(key)
            // Prefers the duration saved in the history and falls back to the episode's own
            // durationMs.
            val duration = playerHistoryRepository.getDurationOrNull(key) ?: episode.durationMs
            // For example, a position of 30000 with a duration of 120000 gives 0.25. A position
            // past the end is clamped to 1, and a duration of zero or less gives 0. An episode
            // with no history entry gets lastModified 0.
            MyChannelsPodcastEpisodeEnriched(
                podcastEpisode = episode,
                lastModified = lastModifiedByKey[key] ?: 0L,
                isCompleted = playerHistoryRepository.hasBeenCompleted(key),
                playthroughFraction = if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f,
            )
        }
    }

    /**
     * Declared inline so that block can call suspend functions such as getJson from the suspend
     * callers.
     */
    private inline fun <T> call(block: () -> T): AmaliaResult<T> =
        try {
            AmaliaResult.Success(block())
        } catch (e: CancellationException) {
            // Rethrown so that cancellation still ends the coroutine instead of becoming a
            // Failure.
            throw e
        } catch (e: Exception) {
            AmaliaResult.Failure(e)
        }
}
