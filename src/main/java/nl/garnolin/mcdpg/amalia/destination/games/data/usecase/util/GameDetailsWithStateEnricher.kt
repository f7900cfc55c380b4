/*
 * Rebuilds a GameDetails so that each stateful publication in each variant carries the player's
 * state. That state comes from stored player-state entities and, where present, a publication
 * result or progress turned into display text. enrichDetailsWithState indexes the three input
 * lists by publication id once, then walks the variants and their publications. It hands each
 * Stateful publication to enrichPublicationWithState, which maps the stored state through
 * toItemPlayerState, the only place the two injected formatters are used. Nothing is changed in
 * place: new copies of the publications, variants and details are returned.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util

import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate.GamePlayerStateEntity
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameDetails
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationItem
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationProgress
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationResult
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameVariant
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text.GamePublicationProgressStartedTextFormatter
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text.GamePublicationResultCompletedTextFormatter

class GameDetailsWithStateEnricher(
    private val resultCompletedTextFormatter: GamePublicationResultCompletedTextFormatter,
    private val progressStartedTextFormatter: GamePublicationProgressStartedTextFormatter
) {
    internal fun enrichDetailsWithState(
        gameDetails: GameDetails,
        gamePlayerStateEntities: List<GamePlayerStateEntity>,
        gamePublicationResults: List<GamePublicationResult>,
        gamePublicationProgresses: List<GamePublicationProgress>
    ): GameDetails {
        // Indexing by publication id makes each later lookup a single map read; if two entries
        // share an id, associateBy keeps the last one.
        val gamePlayerStateEntityMap = gamePlayerStateEntities.associateBy { it.publicationId }
        val gamePublicationResultsMap = gamePublicationResults.associateBy { it.gamePublicationId }
        val gamePublicationProgressesMap = gamePublicationProgresses.associateBy { it.gamePublicationId }

        val newItems = gameDetails.variants.items.map { variant: GameVariant ->
            val newPublications = variant.publications.map {
                // Only publications already marked Stateful are looked up; Stateless ones pass
                // through untouched even if stored state exists for their id.
                when (it.playerState) {
                    is GamePublicationItem.PlayerState.Stateful -> enrichPublicationWithState(
                        it,
                        gamePlayerStateEntityMap,
                        gamePublicationResultsMap,
                        gamePublicationProgressesMap
                    )

                    GamePublicationItem.PlayerState.Stateless -> it
                }
            }
            variant.copy(publications = newPublications)
        }
        // Both the variants wrapper and the details are copied, so every field other than the
        // items list keeps its input value.
        return gameDetails.copy(variants = gameDetails.variants.copy(items = newItems))
    }

    private fun enrichPublicationWithState(
        publication: GamePublicationItem,
        gamePlayerStateEntityMap: Map<String, GamePlayerStateEntity>,
        gamePublicationResultsMap: Map<String, GamePublicationResult>,
        gamePublicationProgressesMap: Map<String, GamePublicationProgress>
    ): GamePublicationItem {
        // With no stored entity for this id the publication is returned as is, keeping whatever
        // Stateful value it came with, and its result and progress are never read.
        val playerState =
            gamePlayerStateEntityMap[publication.publicationId] ?: return publication

        return publication.copy(
            playerState = playerState.state.toItemPlayerState(
                publicationResult = gamePublicationResultsMap[publication.publicationId],
                publicationProgress = gamePublicationProgressesMap[publication.publicationId]
            )
        )
    }

    /**
     * Picks the display state from the stored state: Idle ignores both extras, Started uses only
     * progress and Completed uses only result, and each falls back to a variant without text when
     * its extra is null. For example, Completed with a result yields Completed.Result holding the
     * formatter's text, while Completed with only a progress yields Completed.WithoutResult.
     */
    private fun GamePlayerStateEntity.State.toItemPlayerState(
        publicationResult: GamePublicationResult?,
        publicationProgress: GamePublicationProgress?
    ) = when (this) {
        GamePlayerStateEntity.State.Idle -> GamePublicationItem.PlayerState.Stateful.Idle

        GamePlayerStateEntity.State.Started -> {
            if (publicationProgress == null) {
                GamePublicationItem.PlayerState.Stateful.Started.WithoutProgress
            } else {
                GamePublicationItem.PlayerState.Stateful.Started.Progress(
                    progressStartedTextFormatter.format(publicationProgress)
                )
            }
        }

        GamePlayerStateEntity.State.Completed -> {
            if (publicationResult == null) {
                GamePublicationItem.PlayerState.Stateful.Completed.WithoutResult
            } else {
                GamePublicationItem.PlayerState.Stateful.Completed.Result(
                    resultCompletedTextFormatter.format(publicationResult)
                )
            }
        }
    }
}
