/*
 * Turns a domain progress score into a database progress row, stored with the rank, the
 * publication's three ids and the given creation time. The score's variant picks the unit tag and
 * its number is stored as text, which GameStatusDataConverter later parses back by that tag.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressEntity
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublication
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationProgress
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameStatusData

internal class GamePublicationProgressEntityConverter {
    fun from(progress: GamePublicationProgress, publication: GamePublication, createdAt: Long): GamePublicationProgressEntity {
        // The when has no else branch, so adding a Value variant breaks compilation here until it
        // gets a unit. Example: Attempts with attempts = 3 gives unit Attempts.value and value
        // "3", and the rank passes through unchanged, null included.
        val (rank, unit, value) = when (val score = progress.statusData.value) {
            is GameStatusData.Value.Milliseconds -> Progress(progress.statusData.rank, GamePublicationProgressEntity.Unit.Milliseconds.value, score.milliseconds.toString())
            is GameStatusData.Value.Attempts -> Progress(progress.statusData.rank, GamePublicationProgressEntity.Unit.Attempts.value, score.attempts.toString())
            is GameStatusData.Value.Points -> Progress(progress.statusData.rank, GamePublicationProgressEntity.Unit.Points.value, score.points.toString())
        }
        return GamePublicationProgressEntity(
            createdAt = createdAt,
            rank = rank,
            unit = unit,
            value = value,
            gameVariantId = publication.gameVariantId,
            gameId = publication.gameId,
            gamePublicationId = publication.publicationId,
        )
    }

    /**
     * Local triple so the when can be destructured into rank, unit and value in one step.
     */
    private data class Progress(val rank: String?, val unit: String, val value: String)
}
