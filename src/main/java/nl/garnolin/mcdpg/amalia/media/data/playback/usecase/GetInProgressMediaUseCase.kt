/*
 * Declares an internal use case built from the media history use case and the player history
 * repository.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.usecase

import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository

internal class GetInProgressMediaUseCase(
    private val getHistory: GetMediaHistoryUseCase,
    private val playerHistoryRepository: PlayerHistoryRepository
)
