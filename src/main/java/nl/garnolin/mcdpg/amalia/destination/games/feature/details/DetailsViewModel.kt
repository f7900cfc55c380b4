/*
 * Drives the details page from one flow of game details, converting each emission into view state,
 * while a separate collection follows whether to ask for feedback. Push changes show progress on
 * the bell at once and are rolled back on failure. Every failure is reported and kept in one
 * shared error field.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.destination.games.data.datastore.feedback.FeedbackRequestState
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.AmaliaGamesDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaFeedbackRequestStateUsecase
import nl.garnolin.mcdpg.amalia.destination.games.navigation.NavigationDestination
import nl.garnolin.mcdpg.amalia.destination.games.tracking.detail.GamesDestinationDetailInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The details page of a game: its variants and publications with their states, kept up to date
 * while the page shows, and its push notification subscription.
 */
@Suppress("LongParameterList")
internal class DetailsViewModel(
    private val gameId: String,
    private val variant: NavigationDestination.Details.Variant,
    private val detailsUsecase: DetailsUsecase,
    private val viewStateConverter: DetailsViewStateConverter,
    private val feedbackRequestStateUsecase: AmaliaFeedbackRequestStateUsecase,
    private val detailTrackingReducer: GamesDestinationDetailInteractionTrackingReducer,
    private val gamesReporting: AmaliaGamesDestinationReporting,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    var viewState by mutableStateOf(DetailsViewState())
        private set

    /**
     * Holds the running details collection so a refresh can cancel it before starting another,
     * which leaves only one collector writing details.
     */
    private var loadJob: Job? = null

    init {
        load()
        // Started once for the life of the ViewModel; refresh does not restart it.
        viewModelScope.launch(mainDispatcher) {
            feedbackRequestStateUsecase.state.flowOn(ioDispatcher).collect { state ->
                viewState = viewState.copy(isFeedbackRequestVisible = state == FeedbackRequestState.ShouldShow)
            }
        }
    }

    fun refresh() = load()

    fun onErrorConsumed(exception: Throwable) {
        // Clears only the error that was handled, so a newer one from a later load or push change
        // survives.
        if (viewState.error == exception) {
            viewState = viewState.copy(error = null)
        }
    }

    fun subscribePush() = changePush(subscribe = true)

    fun unsubscribePush() = changePush(subscribe = false)

    fun onPushSubscribedDialogSeen() {
        viewState = viewState.copy(isPushSubscribedDialogVisible = false)
    }

    /**
     * Does not touch viewState; the dialog hides only when the feedback state flow stops reporting
     * ShouldShow.
     */
    fun onFeedbackRequestSeen() {
        viewModelScope.launch(ioDispatcher) { feedbackRequestStateUsecase.markAsShown() }
    }

    fun trackGameDetail(gameId: String) = detailTrackingReducer.trackScreenInfo(gameId)

    fun trackPublicationClick(publicationId: String) {
        // Clicks made before the details are Ready are not tracked.
        val details = viewState.details as? DetailsViewState.Details.Ready ?: return
        detailTrackingReducer.trackTeaserClick(details.variants, publicationId)
    }

    private fun load() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(mainDispatcher) {
            // Clears the old error as a reload starts.
            viewState = viewState.copy(error = null)
            // Each emission rebuilds the Ready details from the data and the navigation variant,
            // so the selected index and push state come fresh from the source. A Failure leaves
            // the shown details in place.
            detailsUsecase.getDetails(gameId).flowOn(ioDispatcher).collect { result ->
                viewState = when (result) {
                    is AmaliaResult.Success -> viewState.copy(details = viewStateConverter.convert(result.value, variant))
                    is AmaliaResult.Failure -> {
                        withContext(ioDispatcher) { gamesReporting.handleException(result.e) }
                        viewState.copy(error = result.e)
                    }
                }
            }
        }
    }

    /**
     * The bell shows progress while the change is sent; a first subscription is confirmed in a
     * dialog. A failed change puts the previous state back and shows the error.
     */
    private fun changePush(subscribe: Boolean) {
        val details = viewState.details as? DetailsViewState.Details.Ready ?: return
        // Set right away, before the request is launched, so the bell shows progress at once.
        viewState = viewState.copy(details = details.copy(pushState = DetailsViewState.Details.Ready.PushState.Loading))
        viewModelScope.launch(mainDispatcher) {
            // Runs the change on the io dispatcher; the result is applied back on main.
            val result = withContext(ioDispatcher) {
                if (subscribe) detailsUsecase.subscribePush() else detailsUsecase.unsubscribePush()
            }
            // The confirmation dialog opens only after a successful subscribe, never after an
            // unsubscribe.
            viewState = when (result) {
                is AmaliaResult.Success -> viewState.copy(isPushSubscribedDialogVisible = subscribe)
                is AmaliaResult.Failure -> {
                    // Rereads the details because the flow may have replaced them while the
                    // request ran. Only pushState is rolled back, to its value before the tap, and
                    // details that are no longer Ready are kept as they are.
                    val current = viewState.details as? DetailsViewState.Details.Ready
                    viewState.copy(
                        error = result.e,
                        details = current?.copy(pushState = details.pushState) ?: viewState.details,
                    )
                }
            }
        }
    }
}
