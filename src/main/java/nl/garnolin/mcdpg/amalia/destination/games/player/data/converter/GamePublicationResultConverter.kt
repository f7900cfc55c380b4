/*
 * Builds a GamePublicationResult from a publication id and a game's status report. The conversion
 * is the same one used for progress, and only the wrapper type differs.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.data.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationResult
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaInGameStatusData

internal class GamePublicationResultConverter(private val statusDataConverter: GameStatusDataConverter) {
    fun from(publicationId: String, data: AmaliaInGameStatusData): GamePublicationResult =
        GamePublicationResult(gamePublicationId = publicationId, statusData = statusDataConverter.from(data))
}
