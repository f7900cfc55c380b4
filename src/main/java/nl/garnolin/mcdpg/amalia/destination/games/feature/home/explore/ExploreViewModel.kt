/*
 * Loads the four explore lists independently, each into its own entry of one map keyed by list
 * type, so a slow or failing list never holds up the others. Featured, bundles and playlists are
 * fetched once per load. Recently played first reads a count for placeholders, then keeps
 * following the played games. Any failure is reported and set as the single shared error, leaving
 * that list's state untouched.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.explore

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.reflect.KClass
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesDestinationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.AmaliaGamesDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaGetRecentlyPlayedItemsUsecase
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.GameClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.GamesDestinationExploreInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The explore tab: the games played on this device, the featured lists, the bundles and the
 * playlists, each loaded on its own.
 */
@Suppress("LongParameterList")
internal class ExploreViewModel(
    private val repository: AmaliaGamesDestinationRepository,
    private val recentlyPlayedItemsUsecase: AmaliaGetRecentlyPlayedItemsUsecase,
    private val gamesReporting: AmaliaGamesDestinationReporting,
    private val exploreTrackingReducer: GamesDestinationExploreInteractionTrackingReducer,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Recently played starts Idle because its placeholder count is not yet known; the other three
     * lists start Loading.
     */
    var viewState by mutableStateOf(
        ExploreViewState(
            lists = persistentMapOf(
                HomeListState.Explore.RecentlyPlayed::class to HomeListState.Explore.RecentlyPlayed.Idle,
                HomeListState.Explore.Featured::class to HomeListState.Explore.Featured.Loading,
                HomeListState.Explore.Bundles::class to HomeListState.Explore.Bundles.Loading,
                HomeListState.Explore.Playlists::class to HomeListState.Explore.Playlists.Loading,
            ),
        ),
    )
        private set

    /**
     * Kept so a refresh cancels the previous recently played collection instead of adding a second
     * one; the one-shot loads need no such handle.
     */
    private var recentlyPlayedJob: Job? = null

    init {
        loadAll()
    }

    fun refresh() = loadAll()

    fun onErrorConsumed(exception: Throwable) {
        if (viewState.error == exception) {
            viewState = viewState.copy(error = null)
        }
    }

    fun trackExplorePage() = exploreTrackingReducer.trackScreenInfo()

    /**
     * Passes every list state in the map's iteration order, along with the clicked game's index,
     * list type and id.
     */
    fun trackGameClick(event: GameClickEvent) {
        exploreTrackingReducer.trackGameTeaserClick(
            event.indexInList,
            viewState.lists.values.toImmutableList(),
            event.listType,
            event.gameId,
        )
    }

    /**
     * Launches four coroutines that finish in any order; none waits for another.
     */
    private fun loadAll() {
        loadRecentlyPlayed()
        load({ repository.getFeatured() }) { HomeListState.Explore.Featured.Ready(it.featured) }
        load({ repository.getExploreBundles() }) { HomeListState.Explore.Bundles.Ready(it.bundles) }
        load({ repository.getPlaylists() }) { HomeListState.Explore.Playlists.Ready(it.playlists) }
    }

    /**
     * Shows as many placeholders as games were played, then follows the played games.
     */
    private fun loadRecentlyPlayed() {
        recentlyPlayedJob?.cancel()
        recentlyPlayedJob = viewModelScope.launch(mainDispatcher) {
            // For example, three played games give Loading(3), so three placeholders show before
            // the options arrive.
            val count = withContext(ioDispatcher) { recentlyPlayedItemsUsecase.getCount() }
            update(HomeListState.Explore.RecentlyPlayed.Loading(count))
            // Each successful emission replaces the list with Ready. A Failure only reports, so
            // the list stays on Loading or its last Ready value.
            recentlyPlayedItemsUsecase.getFlow().flowOn(ioDispatcher).collect { result ->
                when (result) {
                    is AmaliaResult.Success -> update(HomeListState.Explore.RecentlyPlayed.Ready(result.value))
                    is AmaliaResult.Failure -> reportError(result.e)
                }
            }
        }
    }

    /**
     * Fetches on the io dispatcher, then converts and writes the state back on main.
     */
    private fun <T> load(block: suspend () -> AmaliaResult<T>, toState: (T) -> HomeListState.Explore) {
        viewModelScope.launch(mainDispatcher) {
            when (val result = withContext(ioDispatcher) { block() }) {
                is AmaliaResult.Success -> update(toState(result.value))
                is AmaliaResult.Failure -> reportError(result.e)
            }
        }
    }

    private fun update(state: HomeListState.Explore) {
        @Suppress("UNCHECKED_CAST")
        val lists = viewState.lists as PersistentMap<KClass<out HomeListState.Explore>, HomeListState.Explore>
        // Maps any subtype to its family's class, for example RecentlyPlayed.Ready to
        // RecentlyPlayed::class, so a new state replaces its list's entry instead of adding a key
        // for Ready::class.
        val type: KClass<out HomeListState.Explore> = when (state) {
            is HomeListState.Explore.RecentlyPlayed -> HomeListState.Explore.RecentlyPlayed::class
            is HomeListState.Explore.Featured -> HomeListState.Explore.Featured::class
            is HomeListState.Explore.Bundles -> HomeListState.Explore.Bundles::class
            is HomeListState.Explore.Playlists -> HomeListState.Explore.Playlists::class
        }
        // Copies from the current viewState, so entries written by the other lists are kept.
        viewState = viewState.copy(lists = lists.put(type, state))
    }

    private suspend fun reportError(throwable: Throwable) {
        withContext(ioDispatcher) { gamesReporting.handleException(throwable) }
        // One error field serves all four lists, so a later failure replaces an earlier one that
        // was not yet consumed.
        viewState = viewState.copy(error = throwable)
    }
}
