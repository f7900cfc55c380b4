/*
 * Combines a game's enriched details with its push-notification state into one stream, and lets
 * callers subscribe or unsubscribe push for that game. getDetails records the game urn in shared
 * mutable state each time a push state is emitted. subscribePush and unsubscribePush read that
 * urn, so they only reach the push usecase after getDetails has been collected for a
 * push-supported game. Otherwise they return a failure. Only successful changes are reported to
 * the tracking reducer.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaGetEnrichedGameDetailsUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.push.AmaliaGamePushState
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.push.AmaliaGamePushUsecase
import nl.garnolin.mcdpg.amalia.destination.games.tracking.detail.GamesDestinationDetailInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.kotlin.result.applyOnSuccess

internal class DetailsUsecase(
    private val enrichedGameDetailsUsecase: AmaliaGetEnrichedGameDetailsUsecase,
    private val pushUsecase: AmaliaGamePushUsecase,
    private val detailTrackingReducer: GamesDestinationDetailInteractionTrackingReducer,
) {
    /**
     * Null until the first push-state emission; afterwards it holds the urn from the latest such
     * emission.
     */
    private var gameUrn: String? = null

    fun getDetails(gameId: String): Flow<AmaliaResult<DetailsData>> {
        // flatMapLatest cancels the previous inner push-state flow whenever a new details result
        // arrives, so stale push states for an earlier result are never emitted.
        return enrichedGameDetailsUsecase.getFlow(gameId).flatMapLatest { enrichedGameDetailsResult ->
            when (enrichedGameDetailsResult) {
                is AmaliaResult.Success -> {
                    if (enrichedGameDetailsResult.value.isPushNotificationSupported) {
                        pushUsecase.getPushStateFlow(enrichedGameDetailsResult.value.gameUrn)
                            .map { pushState ->
                                // Remembered so push (un)subscription targets the loaded game
                                gameUrn = enrichedGameDetailsResult.value.gameUrn
                                AmaliaResult.Success(
                                    DetailsData(
                                        enrichedGameDetailsResult.value,
                                        pushState
                                    )
                                )
                            }
                    } else {
                        // Emits once with Disabled and leaves gameUrn unchanged.
                        flowOf(
                            AmaliaResult.Success(
                                DetailsData(
                                    enrichedGameDetailsResult.value,
                                    AmaliaGamePushState.Disabled
                                )
                            )
                        )
                    }
                }

                is AmaliaResult.Failure -> flowOf(enrichedGameDetailsResult)
            }
        }
    }

    /**
     * Tracking runs only when the subscribe result is a success, and it passes true.
     */
    suspend fun subscribePush(): AmaliaResult<Unit> =
        runIfUrnAvailable { gameUrn ->
            pushUsecase.subscribe(gameUrn)
                .applyOnSuccess { detailTrackingReducer.trackPushSubscriptionChange(gameUrn, true) }
        }

    suspend fun unsubscribePush(): AmaliaResult<Unit> =
        runIfUrnAvailable { gameUrn ->
            pushUsecase.unsubscribe(gameUrn)
                .applyOnSuccess { detailTrackingReducer.trackPushSubscriptionChange(gameUrn, false) }
        }

    /**
     * The block runs only with a non-null urn. Without one, the result is a Failure and the push
     * usecase is never called.
     */
    private suspend fun runIfUrnAvailable(block: suspend (String) -> AmaliaResult<Unit>): AmaliaResult<Unit> {
        return gameUrn?.let { gameUrn -> block(gameUrn) }
            ?: AmaliaResult.Failure(GameDetailsDataNotLoadedException)
    }

    /**
     * A single object, so every not-loaded failure carries this same exception instance.
     */
    private object GameDetailsDataNotLoadedException : IllegalStateException("Game data is not loaded yet.")
}
