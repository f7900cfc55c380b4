/*
 * Shows the games Today screen by loading a News list and a Bundles list at the same time and
 * keeping them in one Compose-observed TodayViewState. Each load fetches on ioDispatcher, then
 * applies its result on mainDispatcher. A success replaces only that list's entry in a map keyed
 * by list class. A failure is reported and stored as the single error, and stays until the UI
 * consumes it. The tracking methods pass the current list states to the interaction tracking
 * reducer.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.today

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.reflect.KClass
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.destination.games.AmaliaDestinationGamesSettings
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.NewsItems
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaGamesDestinationRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaNewsRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.AmaliaGamesDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.GameClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.NewsItemClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.tracking.home.GamesDestinationTodayInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class TodayViewModel(

    private val repository: AmaliaGamesDestinationRepository,
    private val gamesReporting: AmaliaGamesDestinationReporting,
    private val newsRepository: AmaliaNewsRepository,
    private val settings: AmaliaDestinationGamesSettings,
    private val todayTrackingReducer: GamesDestinationTodayInteractionTrackingReducer,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Both lists start as Loading, so the map always holds a News key and a Bundles key; loads
     * only ever replace these two entries.
     */
    private val viewStateHolder = mutableStateOf(
        TodayViewState(
            lists = persistentMapOf(
                HomeListState.Today.News::class to HomeListState.Today.News.Loading,
                HomeListState.Today.Bundles::class to HomeListState.Today.Bundles.Loading
            )
        )
    )

    public val viewState: TodayViewState
        get() = viewStateHolder.value

    private fun setViewState(state: TodayViewState) {
        viewStateHolder.value = state
    }

    init {
        loadAll()
    }

    public fun refresh() {
        loadAll()
    }

    /**
     * The two loads run as separate coroutines with no fixed order between them. Calling refresh
     * while loads are running starts new ones without cancelling the old ones.
     */
    private fun loadAll() {
        loadNews()
        loadTodayBundles()
    }

    private fun loadTodayBundles() = loadData(repository::getDailyBundles) { viewState, value ->
        updateListState(
            viewState,
            HomeListState.Today.Bundles::class,
            HomeListState.Today.Bundles.Ready(value.bundles)
        )
    }

    /**
     * The fetch block runs inside withContext(ioDispatcher), so the missing-launcher report also
     * happens off the main dispatcher.
     */
    private fun loadNews() = loadData({
        val urlLauncher = settings.urlLauncher
        if (urlLauncher != null) {
            newsRepository.getNewsItems()
        } else {
            // News items can't be opened without a URL launcher, so report it and show no news.
            val exception = IllegalStateException("No MCDPGGamesDestinationUrlLauncher available to open news items.")

            gamesReporting.handleException(exception)

            // Returning Success with an empty list moves News to Ready(empty) instead of leaving
            // it Loading or setting the screen error.
            AmaliaResult.Success(NewsItems(persistentListOf()))
        }
    }) { viewState, value ->
        updateListState(
            viewState,
            HomeListState.Today.News::class,
            HomeListState.Today.News.Ready(value.newsItems)
        )
    }

    public fun onErrorConsumed(exception: Throwable) {
        // Clears only if the shown error is still the consumed one. If bundles failed with B after
        // news failed with A, B replaced A, and consuming A leaves B on screen.
        if (viewState.error == exception) {
            setViewState(viewState.copy(error = null))
        }
    }

    public fun trackNewsItemClick(event: NewsItemClickEvent) {
        todayTrackingReducer.trackNewsTeaserClick(
            event.indexInList,
            viewState.lists.values.toImmutableList(),
            event.url
        )
    }

    public fun trackTodayPage() {
        todayTrackingReducer.trackScreenInfo()
    }

    public fun trackGameClick(event: GameClickEvent) {
        todayTrackingReducer.trackGameTeaserClick(
            event.indexInList,
            viewState.lists.values.toImmutableList(),
            event.listType,
            event.gameId
        )
    }

    public fun trackExploreCtaClick() {
        todayTrackingReducer.trackExploreCtaClick()
    }

    private fun updateListState(
        state: TodayViewState,
        listStateType: KClass<out HomeListState.Today>,
        listStateValue: HomeListState.Today
    ): TodayViewState {
        // The map comes from the current viewState, not from state. The cast holds for every state
        // built here, because lists starts as a persistentMapOf and is only ever replaced by the
        // result of put.
        val lists = viewState.lists as PersistentMap<KClass<out HomeListState.Today>, HomeListState.Today>
        // put overwrites the entry with the same class key and leaves the other list as it was.
        // For example, Bundles Ready then News Ready ends with both lists Ready, whichever load
        // finishes first.
        return state.copy(lists = lists.put(listStateType, listStateValue))
    }

    private fun <T> loadData(
        resultBlock: suspend () -> AmaliaResult<T>,
        update: (TodayViewState, T) -> TodayViewState
    ) {
        // The result is applied back on mainDispatcher, so every setViewState call from a load
        // runs on that dispatcher.
        viewModelScope.launch(mainDispatcher) {
            val result = withContext(ioDispatcher) {
                resultBlock()
            }

            handleResult(result, update)
        }
    }

    private suspend fun <T> handleResult(
        result: AmaliaResult<T>,
        update: (TodayViewState, T) -> TodayViewState
    ) {
        // viewState is read only once the result arrives, so each update builds on the latest
        // state. A failure leaves its list in its earlier state, such as Loading.
        val state = when (result) {
            is AmaliaResult.Failure -> reportError(viewState, result.e)
            is AmaliaResult.Success -> update(viewState, result.value)
        }

        setViewState(state)
    }

    /**
     * Reads viewState after reporting rather than the state handleResult passes in, so a list
     * update landing during the IO switch is kept in this copy.
     */
    private suspend fun reportError(state: TodayViewState, throwable: Throwable): TodayViewState {
        // The reporting call runs on ioDispatcher, and the error is then applied back on the
        // caller's dispatcher.
        withContext(ioDispatcher) {
            gamesReporting.handleException(throwable)
        }
        return viewState.copy(error = throwable)
    }
}
