/*
 * Rebuilds a domain result from a stored result row, keeping its publication id and delegating
 * rank, unit and value decoding to GameStatusDataConverter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result.GamePublicationResultEntity
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationResult

internal class GamePublicationResultConverter(private val gameStatusDataConverter: GameStatusDataConverter) {
    fun from(entity: GamePublicationResultEntity) = GamePublicationResult(
        gamePublicationId = entity.gamePublicationId,
        statusData = gameStatusDataConverter.from(entity)
    )
}
