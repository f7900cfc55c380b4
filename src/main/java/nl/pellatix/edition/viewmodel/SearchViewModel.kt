/*
 * Runs debounced searches and publishes their outcome as a SearchState flow. Each search call
 * cancels the previous job, shows Loading, waits SEARCH_DELAY, then asks the use case for up to
 * SEARCH_MAX_RESULTS hits and maps the result to Success, NoResults or Error. Every Error carries
 * the last successful state so the screen can keep showing it. An update-required error also
 * raises a Compose flag.
 */
package nl.pellatix.edition.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nl.pellatix.domain.base.GeneralDomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.search.domain.GetSearchResultUseCase
import nl.pellatix.edition.search.ui.SearchState
import nl.pellatix.edition.search.ui.SearchState.Empty
import nl.pellatix.edition.search.ui.SearchState.Error
import nl.pellatix.edition.search.ui.SearchState.Loading
import nl.pellatix.edition.search.ui.SearchState.NoResults
import nl.pellatix.edition.search.ui.SearchState.Success
import nl.pellatix.edition.search.ui.SearchStateError
import nl.pellatix.edition.search.ui.SearchStateHolder
import unnamed.newSearchEvent

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val getSearchResultUseCase: GetSearchResultUseCase,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val trackingManager: TrackingManager
) : ViewModel(), SearchStateHolder {

    private val _state = MutableStateFlow<SearchState>(Empty)
    override val state: StateFlow<SearchState> = _state.asStateFlow()
    /**
     * Set by every search call and read by refreshSearch. So refreshSearch must only run after at
     * least one search, or reading the lateinit property throws.
     */
    private lateinit var lastQuery: String
    private var searchJob: Job? = null
    val updateRequired = mutableStateOf(false)

    /**
     * Changes only on a successful response (Success or NoResults) and is attached to every Error
     * state.
     */
    private var lastValidState: SearchState = Empty

    fun search(query: String) {
        lastQuery = query
        // Cancelling here is what gives the debounce. For example, typing "a" then "ab" within 300
        // ms cancels the first job during its delay, so only "ab" is requested.
        searchJob?.cancel()
        setInitialState()

        searchJob = CoroutineScope(Dispatchers.IO).launch {
            delay(SEARCH_DELAY)

            val resultOf = getSearchResultUseCase.invoke(query, SEARCH_MAX_RESULTS)
            val newState = when (resultOf) {
                is ResultOf.Success -> {
                    val success = if (resultOf.value.results.isNotEmpty()) {
                        Success(results = resultOf.value.results)
                    } else {
                        NoResults
                    }

                    lastValidState = success
                    success
                }
                is ResultOf.Error -> {
                    when (resultOf.error) {
                        is GeneralDomainError.NoConnection -> Error(SearchStateError.NoInternet, lastValidState)
                        is GeneralDomainError.UpdateRequired -> {
                            // Stays true once set, because nothing in this class resets it.
                            updateRequired.value = true
                            Error(SearchStateError.Unknown, lastValidState)
                        }
                        else -> Error(SearchStateError.Unknown, lastValidState)
                    }
                }
            }

            _state.value = newState
            // Logged after the state is published, for every search that completes, including
            // failed ones.
            analyticsDispatcher.newSearchEvent(query)
        }
    }

    private fun setInitialState() {
        _state.value = Loading
    }

    fun refreshSearch() {
        search(lastQuery)
    }

    companion object {
        private const val SEARCH_MAX_RESULTS = 100
        private const val SEARCH_DELAY = 300L
    }

    fun trackNewSearchScreenOpenEvent() {
        trackingManager.screenView
            .safeTrack(ScreenViewEvent.Search())
            .takeIf { it }?.run {
                analyticsDispatcher.trackUsabillaEvent("Zoeken")
            }
    }

}
