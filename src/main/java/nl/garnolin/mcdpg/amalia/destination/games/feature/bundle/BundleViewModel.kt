/*
 * Fetches one bundle on creation and again on refresh, exposing it through Compose-observed state
 * that keeps the bundle and the latest error side by side. Failures are reported and shown as an
 * error, while any bundle already loaded stays on screen.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.bundle

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesDestinationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.AmaliaGamesDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.games.tracking.bundle.GamesDestinationBundleInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The page of one bundle of games, fetched by its id.
 */
internal class BundleViewModel(
    private val rawBundleId: String,
    private val repository: AmaliaGamesDestinationRepository,
    private val gamesReporting: AmaliaGamesDestinationReporting,
    private val bundleTrackingReducer: GamesDestinationBundleInteractionTrackingReducer,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Only this class writes it, and each write is a new copy, so Compose sees every change.
     */
    var viewState by mutableStateOf(BundleViewState())
        private set

    init {
        load()
    }

    fun refresh() = load()

    fun onErrorConsumed(exception: Throwable) {
        // Clears only the error that was handled, so a newer error raised in the meantime is not
        // dropped.
        if (viewState.error == exception) {
            viewState = viewState.copy(error = null)
        }
    }

    fun trackBundlePage() = bundleTrackingReducer.trackScreenInfo()

    fun trackGameClick(gameId: String) {
        // Clicks made before the bundle is Ready are not tracked.
        val bundle = (viewState.bundleState as? BundleViewState.BundleState.Ready)?.bundle ?: return
        bundleTrackingReducer.trackTeaserClick(bundle.items, gameId, bundle.trackingVariables.slug)
    }

    private fun load() {
        viewModelScope.launch(mainDispatcher) {
            // Hides the previous error as soon as a retry starts.
            viewState = viewState.copy(error = null)
            // On failure bundleState is left as it was, either Loading or the earlier bundle, and
            // the failure is reported before the error is set.
            viewState = when (val result = withContext(ioDispatcher) { repository.getBundle(rawBundleId) }) {
                is AmaliaResult.Success -> viewState.copy(bundleState = BundleViewState.BundleState.Ready(result.value))
                is AmaliaResult.Failure -> {
                    withContext(ioDispatcher) { gamesReporting.handleException(result.e) }
                    viewState.copy(error = result.e)
                }
            }
        }
    }
}
