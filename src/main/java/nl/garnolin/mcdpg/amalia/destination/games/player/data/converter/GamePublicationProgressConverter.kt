/*
 * Pairs a publication id with the status a game reports while it is played, converting that status
 * through the shared GameStatusDataConverter into a GamePublicationProgress.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.data.converter

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationProgress
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaInGameStatusData

internal class GamePublicationProgressConverter(private val statusDataConverter: GameStatusDataConverter) {
    fun from(publicationId: String, data: AmaliaInGameStatusData): GamePublicationProgress =
        GamePublicationProgress(gamePublicationId = publicationId, statusData = statusDataConverter.from(data))
}
