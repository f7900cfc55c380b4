/*
 * Converts a stored publication progress entity into the domain progress model: the publication id
 * is copied, and the status data is built from the whole entity by the status data converter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressEntity
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationProgress

internal class GamePublicationProgressConverter(
    private val gameStatusDataConverter: GameStatusDataConverter,
) {
    fun from(entity: GamePublicationProgressEntity): GamePublicationProgress =
        GamePublicationProgress(
            gamePublicationId = entity.gamePublicationId,
            statusData = gameStatusDataConverter.from(entity),
        )
}
