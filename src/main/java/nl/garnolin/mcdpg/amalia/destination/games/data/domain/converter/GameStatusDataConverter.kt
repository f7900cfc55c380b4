/*
 * Decodes stored result and progress rows into one domain score type by matching each row's unit
 * tag and parsing its text value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import java.math.BigDecimal

import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressEntity
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result.GamePublicationResultEntity
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameStatusData

internal class GameStatusDataConverter {
    fun from(entity: GamePublicationResultEntity) = GameStatusData(
        rank = entity.rank,
        value = when (GamePublicationResultEntity.Unit.from(entity.unit)) {
            // toLong throws NumberFormatException if the stored text is not a whole number that
            // fits in a Long.
            GamePublicationResultEntity.Unit.Milliseconds -> GameStatusData.Value.Milliseconds(entity.value.toLong())
            // Same parsing rule, but limited to the Int range.
            GamePublicationResultEntity.Unit.Attempts -> GameStatusData.Value.Attempts(entity.value.toInt())
            // BigDecimal parses the text exactly, keeping every decimal digit, and throws
            // NumberFormatException on malformed text.
            GamePublicationResultEntity.Unit.Points -> GameStatusData.Value.Points(points = BigDecimal(entity.value))
        }
    )

    /**
     * Mirrors the result decoding above for progress rows, with the same parsing failures.
     */
    fun from(entity: GamePublicationProgressEntity) = GameStatusData(
        rank = entity.rank,
        value = when (GamePublicationProgressEntity.Unit.from(entity.unit)) {
            GamePublicationProgressEntity.Unit.Milliseconds -> GameStatusData.Value.Milliseconds(entity.value.toLong())
            GamePublicationProgressEntity.Unit.Attempts -> GameStatusData.Value.Attempts(entity.value.toInt())
            GamePublicationProgressEntity.Unit.Points -> GameStatusData.Value.Points(points = BigDecimal(entity.value))
        }
    )
}
