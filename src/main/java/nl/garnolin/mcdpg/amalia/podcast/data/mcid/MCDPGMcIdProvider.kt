/*
 * Lets callers outside Koin find the MyChannels id of a podcast: it loads the episode through the
 * repository and wraps the outcome in MCDPGMcIdResult.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.mcid

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Finds the MyChannels id of a podcast, e.g. to check the paywall for it before it opens.
 */
class MCDPGMcIdProvider internal constructor(
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
) {
    /**
     * Fetches the whole episode to read its id; network and parsing failures arrive as Failure and
     * are not thrown.
     */
    suspend fun getMcId(podcastId: String): MCDPGMcIdResult =
        when (val result = podcastEpisodeRepository.getPodcastEpisodeId(podcastId)) {
            is AmaliaResult.Success -> MCDPGMcIdResult.Success(result.value)
            is AmaliaResult.Failure -> MCDPGMcIdResult.Failure(result.e)
        }

    companion object {
        /**
         * The SDK must be installed; resolving fails otherwise.
         */
        fun getInstance(): MCDPGMcIdProvider =
            AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()
    }
}
