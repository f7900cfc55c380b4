/*
 * Holds the state of a dossier page. fetchDossier loads one page from DossierRepository at the
 * current offset, maps the outcome to a DossierViewState, publishes it through viewState and then
 * records a screen view. updateFetchedItems takes an Available result, appends its header and
 * teasers to fetchedItems and moves offset to the value in the result's readMoreUrl, so the next
 * fetchDossier asks for the following page. showReadMore depends on both fetchedItems and the
 * current state. Teaser click tracking and navigation are passed on to the analytics dispatcher
 * and the router.
 */
package nl.pellatix.edition.viewmodel.dossier

import android.app.Activity
import android.net.Uri

import androidx.lifecycle.ViewModel

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import nl.pellatix.data.datamodel.DossierResults
import nl.pellatix.data.datamodel.eom.FlexItem
import nl.pellatix.data.datamodel.eom.SlimTeaser
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsScope
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.repositories.DossierRepository
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository

import unnamed.newTeaserClickEvent

@HiltViewModel
class DossierViewModel @Inject constructor(
    private val dossierRepository: DossierRepository,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val trackingManager: TrackingManager,
    private val analyticsStateRepository: AnalyticsStateRepository,
    private val router: Router,
) : ViewModel() {

    private val _viewState: MutableStateFlow<DossierViewState> = MutableStateFlow(DossierViewState.Loading)
    val viewState: StateFlow<DossierViewState> = _viewState.asStateFlow()

    /**
     * Holds the Job of the most recent fetch; each call to fetchDossier replaces the reference.
     */
    private var job: Job? = null

    /**
     * Page offset sent to the repository; stays 0 until updateFetchedItems reads one from a
     * readMoreUrl.
     */
    var offset: Int = 0
        private set

    /**
     * Accumulates items across pages, each page adding its header first and then its teasers.
     */
    var fetchedItems: List<FlexItem> = emptyList()
        private set

    fun fetchDossier(dossier: String?) {
        if (dossier != null) {
            job = launch {
                // Loading is emitted first, so the previous Available or Error state is replaced
                // while the request is pending.
                _viewState.emit(DossierViewState.Loading)

                // The offset is read when the coroutine runs, and the repository result is
                // converted to ResultOf inside the RepositoryResult scope.
                val repositoryResult = with(RepositoryResult) { dossierRepository.fetchDossier(dossier, offset).toDomainResult() }

                val newState = when (repositoryResult) {
                    is ResultOf.Success -> DossierViewState.Available(repositoryResult.value)
                    is ResultOf.Error -> DossierViewState.Error(DossierResultsErrorMapper)
                }

                _viewState.emit(newState)
                // The screen view is tracked after the new state is emitted, on success and on
                // error alike.
                trackOpenDossier(dossier)
            }
        } else {
            Tolbaaken.log(TolbaakenLogLevel.Warn) { "Cannot fetch dossier, ID is null" }
            // This call runs outside a coroutine, so tryEmit is used; on a MutableStateFlow it
            // always succeeds.
            _viewState.tryEmit(DossierViewState.Error(DossierResultsErrorMapper))
        }
    }

    /**
     * For a URL whose query has offset=20 this returns 20; a null URL or a missing parameter gives
     * 0, and negative values are clamped to 0.
     */
    private fun parseOffsetFromUrl(url: String?): Int {
        return max(0, url?.let { Uri.parse(it) }?.getQueryParameter("offset")?.toInt() ?: 0)
    }

    /**
     * True only for the last fetched item while the state is Available with a readMoreUrl; for
     * example, with 5 items only position 4 qualifies.
     */
    fun showReadMore(position: Int): Boolean {
        if (position == fetchedItems.size - 1) {
            val viewState = viewState.value as? DossierViewState.Available
            return viewState?.dossier?.readMoreUrl != null
        }
        return false
    }

    private fun trackOpenDossier(dossierId: String) {
        // The analytics scope is reset to no scope before the screen view is sent.
        analyticsStateRepository.switchToTrackingScope(AnalyticsScope.noScope())

        trackingManager.screenView.safeTrack(
            ScreenViewEvent.Dossier(
                dossierId = dossierId,
            ),
        )
    }

    // Returns the offset as it was before this update.
    fun updateFetchedItems(dossierResults: DossierResults): Int {
        val newOffset = parseOffsetFromUrl(dossierResults.readMoreUrl)
        val existingOffset = offset

        // For example, with offset 0, an empty list and offset=10 in readMoreUrl, offset becomes
        // 10, the items are appended and 0 is returned. Repeating the call with the same result
        // changes nothing and returns 10, so a page delivered twice is not appended twice.
        if (offset != newOffset || fetchedItems.isEmpty()) {
            offset = newOffset

            // Builds a new list, so earlier references to fetchedItems keep their old contents.
            fetchedItems = fetchedItems.toMutableList().apply {
                dossierResults.header?.let { add(it) }
                dossierResults.teasers?.let { addAll(it) }
            }
        }

        return existingOffset
    }

    fun trackTeaserClick(teaser: SlimTeaser, position: Int, pageScreenName: String?) {
        // Passes the teaser's tracking info, article id, list position and screen name to the
        // analytics dispatcher.
        newTeaserClickEvent(
            tracker = analyticsDispatcher,
            info = teaser.trackingInfo,
            position = position,
            pageScreenName = pageScreenName,
            articleId = teaser.articleId,
        )
    }

    fun navigateToUrl(activity: Activity, url: String) {
        router.navigateTo(activity, Router.Destination.Url(url))
    }

    fun navigateToArticle(activity: Activity, articleId: String) {
        router.navigateTo(activity, Router.Destination.Article(articleId))
    }
}
