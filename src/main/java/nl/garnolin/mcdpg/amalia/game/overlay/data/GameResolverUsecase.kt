/*
 * Turns the overlay id into a single repository call. A Game id fetches that specific game, and a
 * Genre id fetches the latest game in that genre. The repository's AmaliaResult, failures
 * included, is returned unchanged.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.data

import nl.garnolin.mcdpg.amalia.game.data.domain.AmaliaLegacyGameRepository
import nl.garnolin.mcdpg.amalia.game.data.domain.model.AmaliaGame
import nl.garnolin.mcdpg.amalia.game.overlay.ui.MCDPGGameOverlayId
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class GameResolverUsecase(
    private val id: MCDPGGameOverlayId,
    private val gameRepository: AmaliaLegacyGameRepository
) {
    suspend fun getAvailableGame(): AmaliaResult<AmaliaGame> {
        return when(id) {
            is MCDPGGameOverlayId.Game -> gameRepository.getGame(id = id.id)

            is MCDPGGameOverlayId.Genre -> gameRepository.getLatestGame(genreId = id.id)
        }
    }
}
