/*
 * Turns a domain result score into a database result row, the counterpart of
 * GamePublicationProgressEntityConverter that also takes a modification time. The score's variant
 * picks a unit tag and its number is written as text; GameStatusDataConverter parses that text
 * back using the tag, so both sides must agree on the tags.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result.GamePublicationResultEntity
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublication
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationResult
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameStatusData

internal class GamePublicationResultEntityConverter {
    fun from(result: GamePublicationResult, publication: GamePublication, createdAt: Long, modifiedAt: Long): GamePublicationResultEntity {
        // Example: Milliseconds with milliseconds = 1500 yields unit Milliseconds.value and value
        // "1500". The rank may be null and is copied as is.
        val (rank, unit, value) = when (val score = result.statusData.value) {
            is GameStatusData.Value.Milliseconds -> Result(result.statusData.rank, GamePublicationResultEntity.Unit.Milliseconds.value, score.milliseconds.toString())
            is GameStatusData.Value.Attempts -> Result(result.statusData.rank, GamePublicationResultEntity.Unit.Attempts.value, score.attempts.toString())
            is GameStatusData.Value.Points -> Result(result.statusData.rank, GamePublicationResultEntity.Unit.Points.value, score.points.toString())
        }
        return GamePublicationResultEntity(
            rank = rank,
            unit = unit,
            value = value,
            gameVariantId = publication.gameVariantId,
            gameId = publication.gameId,
            gamePublicationId = publication.publicationId,
            createdAt = createdAt,
            modifiedAt = modifiedAt
        )
    }

    /**
     * Carrier used only to destructure the when result into the three stored columns.
     */
    private data class Result(val rank: String?, val unit: String, val value: String)
}
