/*
 * Turns a podcast ID into auth content. It asks the episode repository for the episode's ID and,
 * on success, wraps that value as the contentId of an MCDPGAudioAuthContent.Podcast. A failure is
 * returned unchanged, so the caller sees the repository's own error.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.auth

import nl.garnolin.mcdpg.amalia.auth.content.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class AmaliaGetAuthPodcastContentUsecase(
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
) {
    suspend operator fun invoke(podcastId: String): AmaliaResult<MCDPGAudioAuthContent.Podcast> {
        return when (val result = podcastEpisodeRepository.getPodcastEpisodeId(podcastId)) {
            is AmaliaResult.Failure -> return result
            is AmaliaResult.Success -> {
                val publicationUuid = result.value
                val item = MCDPGAudioAuthContent.Podcast(contentId = publicationUuid)
                AmaliaResult.Success(item)
            }
        }
    }
}
