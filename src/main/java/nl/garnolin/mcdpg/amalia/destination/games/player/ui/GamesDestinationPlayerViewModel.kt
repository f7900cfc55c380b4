/*
 * Runs a game player screen for one publication. On creation it starts a purge of old player
 * states and loads the publication. A successful load becomes a Ready page state with a built game
 * config, and a failure becomes an error in a Compose-observed ViewState. Callbacks from the
 * running game store results and progress, mark start and completion, and route tracking and
 * errors. A successful load also installs the tracker and the state-support flag, so tracking and
 * start or complete calls are dropped until then.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublication
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationProgressRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesPublicationResultRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.AmaliaGamesDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaClearGamePlayerStateUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaFeedbackRequestStateUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaMarkRecentlyPlayedGameUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaUpdateGamePlayerStateUsecase
import nl.garnolin.mcdpg.amalia.destination.games.player.data.AmaliaGameConfigFactory
import nl.garnolin.mcdpg.amalia.destination.games.player.data.converter.GamePublicationProgressConverter
import nl.garnolin.mcdpg.amalia.destination.games.player.data.converter.GamePublicationResultConverter
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.GamePlayerConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameException
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaInGameStatusData
import nl.garnolin.mcdpg.amalia.game.player.gameview.tracking.AmaliaGamePlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class GamesDestinationPlayerViewModel(
    private val config: GamePlayerConfig,
    private val repository: AmaliaGamesPublicationRepository,
    private val gameConfigFactory: AmaliaGameConfigFactory,
    private val markRecentlyPlayedGameUsecase: AmaliaMarkRecentlyPlayedGameUsecase,
    private val updateGamePlayerStateUsecase: AmaliaUpdateGamePlayerStateUsecase,
    private val clearGamePlayerStateUsecase: AmaliaClearGamePlayerStateUsecase,
    private val feedbackRequestStateUsecase: AmaliaFeedbackRequestStateUsecase,
    private val gamePublicationResultRepository: AmaliaGamesPublicationResultRepository,
    private val gamePublicationResultConverter: GamePublicationResultConverter,
    private val gamePublicationProgressRepository: AmaliaGamesPublicationProgressRepository,
    private val gamePublicationProgressConverter: GamePublicationProgressConverter,
    private val trackerFactory: GamesDestinationPlayerTracker.Factory,
    private val gamesReporting: AmaliaGamesDestinationReporting,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Backed by Compose mutableStateOf, so composables reading viewState recompose when it is
     * replaced; the private setter means only this class can change it.
     */
    private val viewStateHolder = mutableStateOf(ViewState())
    var viewState: ViewState
        get() = viewStateHolder.value
        private set(value) {
            viewStateHolder.value = value
        }

    /**
     * Copied from the loaded publication and false until a load succeeds, so onInGameStarted and
     * onInGameCompleted do nothing before then.
     */
    private var isStateSupported: Boolean = false
    /**
     * Null until the first successful load; the track calls use ?. and so silently drop events
     * before that, and each later load replaces it.
     */
    private var tracker: GamesDestinationPlayerTracker? = null

    /**
     * Earlier loads are not cancelled, so overlapping loads can finish in any order and whichever
     * finishes last decides the view state.
     */
    fun refresh() {
        loadGame()
    }

    fun onShare() = tracker?.trackOnShare()

    fun onClose() = tracker?.trackOnClose()

    fun onTrackGamePlayer(event: AmaliaGamePlayerTrackingEvent) = tracker?.trackOnPlayerEvent(event)

    /**
     * Both calls run in order in one coroutine, so the feedback flag is set only after marking the
     * game as played returns.
     */
    fun onGameLoaded() {
        viewModelScope.launch(ioDispatcher) {
            markRecentlyPlayedGameUsecase.markGamePlayedByPublication(config.publicationId)
            feedbackRequestStateUsecase.markAsShouldShow()
        }
    }

    fun onInGameStarted() {
        if (isStateSupported) {
            viewModelScope.launch(ioDispatcher) {
                updateGamePlayerStateUsecase.markAsStarted(publicationId = config.publicationId)
            }
        }
    }

    fun onInGameCompleted() {
        if (isStateSupported) {
            viewModelScope.launch(ioDispatcher) {
                updateGamePlayerStateUsecase.markAsCompleted(publicationId = config.publicationId)
            }
        }
    }

    /**
     * Results and progress are stored whatever isStateSupported says, unlike start and completion.
     */
    fun onInGameResult(data: AmaliaInGameStatusData) {
        viewModelScope.launch(ioDispatcher) {
            gamePublicationResultRepository.storeResult(
                result = gamePublicationResultConverter.from(
                    publicationId = config.publicationId,
                    data = data,
                ),
            )
        }
    }

    fun onInGameProgress(data: AmaliaInGameStatusData) {
        viewModelScope.launch(ioDispatcher) {
            gamePublicationProgressRepository.storeProgress(
                progress = gamePublicationProgressConverter.from(
                    publicationId = config.publicationId,
                    data = data,
                ),
            )
        }
    }

    /**
     * Only AdRewardRejected reaches the UI through the error field; web view errors are only
     * reported and leave the view state unchanged.
     */
    fun onError(exception: AmaliaGameException) {
        when (exception) {
            AmaliaGameException.GameException.AdRewardRejected -> {
                viewModelScope.launch(ioDispatcher) {
                    gamesReporting.handleException(exception)
                }
                viewState = viewState.copy(error = exception)
            }
            is AmaliaGameException.GameWebViewError -> reportGameWebViewError(exception)
        }
    }

    /**
     * Clears the error only if it equals the one the UI handled, so a newer error set in the
     * meantime is not wiped out.
     */
    fun onErrorConsumed(exception: Throwable) {
        if (viewState.error == exception) {
            viewState = viewState.copy(error = null)
        }
    }

    /**
     * The purge and the load are separate coroutines, so neither waits for the other.
     */
    init {
        // Clear any outdated progress states
        clearOutdatedProgressStates()
        loadGame()
    }

    private fun clearOutdatedProgressStates() {
        viewModelScope.launch(ioDispatcher) {
            clearGamePlayerStateUsecase.clearOlderThan()
        }
    }

    private fun loadGame() {
        viewModelScope.launch(mainDispatcher) {
            // Resetting the error clears a previous failure before retrying, while pageState is
            // kept, so a reload after success keeps the Ready page until it is replaced.
            viewState = viewState.copy(error = null)
            val gamePublicationResult = withContext(ioDispatcher) {
                repository.getPublication(config.publicationId)
            }
            when (gamePublicationResult) {
                is AmaliaResult.Success -> updateReadyState(gamePublicationResult.value)
                is AmaliaResult.Failure -> {
                    log("Fetching game publication with id ${config.publicationId} failed: ${gamePublicationResult.e}")
                    // Reporting is awaited on the IO dispatcher before the error is set, so the UI
                    // sees the error only after handleException returns.
                    withContext(ioDispatcher) {
                        gamesReporting.handleException(gamePublicationResult.e)
                    }
                    viewState = viewState.copy(error = gamePublicationResult.e)
                }
            }
        }
    }

    /**
     * Tracker and flag are set before the view state, so once the UI shows Ready, game callbacks
     * already find them in place.
     */
    private fun updateReadyState(publicationData: GamePublication) {
        tracker = createTracker(publicationData)
        isStateSupported = publicationData.isGameStateSupported

        viewState = viewState.copy(
            pageState = ViewState.PageState.Ready(
                config = gameConfigFactory.create(publicationData, config),
                isPremiumToolbar = publicationData.isPremium,
            ),
        )
    }

    private fun reportGameWebViewError(exception: AmaliaGameException.GameWebViewError) {
        viewModelScope.launch(ioDispatcher) {
            // Fetches the publication again to attach game, variant and publication ids to the
            // report; if that fetch fails, nothing is reported.
            when (val result = repository.getPublication(config.publicationId)) {
                is AmaliaResult.Success -> {
                    gamesReporting.handleException(
                        GamesDestinationPlayerException(
                            gameId = result.value.gameId,
                            variantId = result.value.gameVariantId,
                            publicationId = result.value.publicationId,
                            cause = exception,
                        ),
                    )
                }
                is AmaliaResult.Failure -> {
                    // no-op
                }
            }
        }
    }

    private fun createTracker(publicationData: GamePublication): GamesDestinationPlayerTracker {
        val trackingVariables = publicationData.trackingVariables

        return trackerFactory.create(
            gamePublicationId = trackingVariables.gamePublicationId,
            gameVariantId = trackingVariables.gameVariantId,
            gameId = trackingVariables.gameId,
        )
    }

    /**
     * error and pageState change independently; a failed load sets error but keeps whatever
     * pageState was already there, which is Loading at first.
     */
    data class ViewState(
        val error: Throwable? = null,
        val pageState: PageState = PageState.Loading,
    ) {
        /**
         * isPremiumToolbar is false for Loading and comes from the publication's isPremium for
         * Ready.
         */
        sealed class PageState(open val isPremiumToolbar: Boolean) {
            object Loading : PageState(false)

            data class Ready(
                val config: AmaliaGameConfig,
                override val isPremiumToolbar: Boolean,
            ) : PageState(isPremiumToolbar)
        }
    }
}
