/*
 * Reads every history entry from the repository and returns them newest first by lastModified,
 * turning any exception into a Failure result instead of rethrowing it.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.usecase

import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class GetMediaHistoryUseCase internal constructor(private val historyRepo: PlayerHistoryRepository) {
    suspend operator fun invoke(): AmaliaResult<List<HistoryEntity>> = try {
        // Kotlin's sort is stable, so entries with equal lastModified keep their repository order.
        val history = historyRepo.getHistory().sortedByDescending { it.lastModified }
        AmaliaResult.Success(history)
    } catch (e: Exception) {
        AmaliaResult.Failure(e)
    }
}
