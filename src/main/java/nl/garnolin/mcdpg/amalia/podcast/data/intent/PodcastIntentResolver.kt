package nl.garnolin.mcdpg.amalia.podcast.data.intent

import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Class that is responsible for resolving the [PodcastIntent] into a [AmaliaAudioPlayable]
 */
internal class PodcastIntentResolver(
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
    private val mapper: PodcastPlayableMapper,
    private val exceptionMapper: AmaliaNetworkExceptionMapper,
) {

    /**
     * Function to resolve a [PodcastIntent] into a [PodcastIntentResolveResult]
     *
     * Fetches the podcast episode from the [AmaliaPodcastEpisodeRepository].
     * Handles success and failure cases by returning the appropriate [PodcastIntentResolveResult]
     */
    suspend fun resolve(intent: PodcastIntent): PodcastIntentResolveResult {
        // The when has no else branch, so it must stay exhaustive over AmaliaResult; a new result
        // subtype has to get its own branch here.
        return when (val result = podcastEpisodeRepository.getPodcastEpisode(intent.id)) {
            is AmaliaResult.Success -> {
                // Tracking parameters come from the intent, not the repository, and may be null;
                // they are passed through unchanged to the playable.
                val playable = mapper.toPlayable(result.value, intent.trackingParameters)
                PodcastIntentResolveResult.Success(playable)
            }

            is AmaliaResult.Failure -> {
                // Network errors are mapped with the Audio type, so callers only ever see an
                // AmaliaException, never the raw repository error.
                val exception = exceptionMapper.toAmaliaException(result.e, AmaliaNetworkExceptionMapper.Type.Audio)
                PodcastIntentResolveResult.Failure(exception)
            }
        }
    }
}
