package nl.garnolin.mcdpg.amalia.podcast.data.intent

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

/**
 * Result for resolving a [PodcastIntent] into a [AmaliaAudioPlayable]
 */
internal sealed interface PodcastIntentResolveResult {

    /**
     * Success result containing the [AmaliaAudioPlayable] created from a [PodcastIntent]
     */
    data class Success(
        val playable: AmaliaAudioPlayable,
    ): PodcastIntentResolveResult

    /**
     * Failure result containing an [AmaliaException] exception type for a failed podcast intent resolve request
     */
    data class Failure(
        val exception: AmaliaException,
    ): PodcastIntentResolveResult
}
