/*
 * Drives a tablet edition viewer screen. On creation it hooks the download strategy's ready
 * callback, clears cached content if the privacy consent string has changed, and starts loading
 * the edition in a coroutine on the injected context. Each delivered result is wrapped with
 * marketing positions, or with an empty wrapper when the feature toggle is off or the load failed.
 * The analytics tracking scope is then switched to that edition, and the wrapper is published
 * through editionLiveData. The single job field holds the current load, so a reload or onCleared
 * cancels the previous one, and an authentication observer registered in init forces a reload.
 */
package nl.pellatix.edition.viewmodel.tabletedition.viewmodel

import android.app.Activity
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.q42.tolbaaken.Tolbaaken
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import nl.pellatix.common.extensions.mutable
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.tabletHomePageBlurRelativeRadius
import nl.pellatix.config.core.data.provider.isTabletHomeBlurEnabled
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.domain.cnv.preferences.SetUserConsentForLargeFileDownloadUseCase
import nl.pellatix.domain.cnv.preferences.ShouldAskUserConsentForLargeFileDownloadUseCase
import nl.pellatix.domain.user.downloads.entity.LargeFileDownloadConsent
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsScope
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.domain.editionviewer.EditionWithCurrentPage
import nl.pellatix.edition.featuretoggle.isFeatureToggled
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.navigation.DeeplinkHandler
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.repositories.TabletEditionArchiveRepository
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository
import nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepository
import nl.pellatix.edition.temptation.domain.model.MarketingPositionPageType
import nl.pellatix.edition.temptation.domain.model.TemptationContentType
import nl.pellatix.edition.viewmodel.ViewModelLiveData
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionWrapper
import nl.pellatix.edition.viewmodel.marketingposition.hasContentBlocker
import nl.pellatix.edition.viewmodel.marketingposition.updateMarketingPositions
import nl.pellatix.edition.viewmodel.marketingposition.wrapWithMarketingPositions
import nl.pellatix.edition.viewmodel.marketingposition.wrapWithNoMarketingPositions
import nl.pellatix.edition.viewmodel.tabletedition.DownloadStrategyFactory
import nl.pellatix.edition.viewmodel.tabletedition.viewmodel.uimodel.OpenCnvUiModel
import unnamed.newTopBarClickEvent

/**
 * ViewModel that handles loading the viewer for an edition.
 *
 * @param configManager              To get relevant app configuration, such as the blur settings.
 * @param marketingPositionRepository Marketing position repository to update the marketing position on edition fetch
 */
class EditionViewerViewModel(
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val analyticsStateRepository: AnalyticsStateRepository,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val cachingTabletEditionRepository: CachingTabletEditionRepository,
    private val coco: CoroutineContext,
    private val configManager: ConfigManager,
    private val deeplinkHandler: DeeplinkHandler,
    private val downloadStrategy: DownloadStrategyFactory.DownloadStrategy,
    private val marketingPositionRepository: MarketingPositionRepository,
    private val shouldAskUserConsentForLargeFileDownloadUseCase: ShouldAskUserConsentForLargeFileDownloadUseCase,
    private val setUserConsentForLargeFileDownloadUseCase: SetUserConsentForLargeFileDownloadUseCase,
    private val prefs: SharedPreferences,
    private val privacyWallIntegration: PrivacyWallIntegration,
    private val tabletEditionArchiveRepository: TabletEditionArchiveRepository,
    private val tabletEditionContentRepository: TabletEditionContentRepository,
    private val trackingManager: TrackingManager
) : ViewModel() {

    companion object {
        /**
         * Key under which wipeCacheIfNeeded stores the last consent string it acted on, so a wipe
         * happens only when the string differs from the stored one.
         */
        private const val PREF_LAST_KNOWN_CONSENT = "last_known_consent"
        /**
         * Feature toggle name read by doMarketingPositions; when it is off, every result gets a
         * wrapper with no marketing positions.
         */
        private const val USE_EDITION_MARKETING_POSITION_FEATURE_NAME = "use-edition-marketing-position"
    }

    /**
     * Holds the wrapped edition result. onCnvClick reads it for a content blocker, and
     * recheckPayWall reads it to refresh marketing positions.
     */
    val editionLiveData = ViewModelLiveData<MarketingPositionWrapper<Edition>>()
    /**
     * Exposed as read-only LiveData; onCnvClick posts to it through mutable().
     */
    val openCnv: LiveData<OpenCnvUiModel> = MutableLiveData()
    /**
     * The load currently in flight; reloadEdition and onCleared cancel it before it is replaced or
     * dropped.
     */
    private var job: Job? = null

    init {
        // Set before the first load starts, so results the strategy reports go to
        // verifyPaywallAndPostResult from the first load on.
        downloadStrategy.onReady = ::verifyPaywallAndPostResult
        // Runs before the first load, so content tied to an outdated consent string is invalidated
        // before the edition is fetched.
        wipeCacheIfNeeded()
        startEditionLoad()

        authenticationFlowHelper.addObserver(::updateObservers)
    }

    private suspend fun loadEdition() {
        Tolbaaken.log("loadEdition")
        // Passes false, so the initial load is not forced; only reloadEdition can pass true.
        downloadStrategy.loadEdition(false)
    }

    private fun startEditionLoad() {
        Tolbaaken.log("onViewShown")
        // The scope is built from coco rather than tied to the ViewModel, so cancelling job in
        // onCleared is the only thing that stops this load.
        job = CoroutineScope(coco).launch { loadEdition() }
    }

    override fun onCleared() {
        Tolbaaken.log("onCleared")
        // Cancels the running load first; the authentication observer is removed after
        // super.onCleared().
        job?.cancel(CancellationException("onCleared"))
        super.onCleared()
        authenticationFlowHelper.removeObserver(::updateObservers)
    }

    fun reloadEdition(forceLoad: Boolean = false) {
        Tolbaaken.log("reloadEdition")
        // Cancels the previous load so that two loads never race to report results for the same
        // screen.
        job?.cancel(CancellationException("reloadEdition"))

        job = CoroutineScope(coco).launch {
            downloadStrategy.loadEdition(forceLoad)
        }
    }

    private fun wipeCacheIfNeeded() {
        val lastKnownConsent: String? = prefs.getString(PREF_LAST_KNOWN_CONSENT, null)
        val version = privacyWallIntegration.privacyVersion
        val newConsent = privacyWallIntegration.consentStringSource
        // Nothing happens when the privacy version is null. For example, stored "A" and current
        // "B" trigger the content repository's change handler and store "B". A first run with
        // nothing stored and a non-null consent string also triggers a wipe.
        if (version != null && newConsent != lastKnownConsent) {
            tabletEditionContentRepository.onConsentStringChanged()
            prefs.edit {
                putString(PREF_LAST_KNOWN_CONSENT, newConsent)
            }
        }
    }

    fun isBlurEnabled(): Boolean {
        return configManager.isTabletHomeBlurEnabled()
    }

    fun getBlurRelativeRadius(): Float {
        return configManager.tabletHomePageBlurRelativeRadius
    }

    fun onCnvClick(editionArchiveItem: EditionArchiveItem) {
        // While a content blocker is shown, the click is ignored and no analytics event is sent.
        if (editionLiveData.hasContentBlocker()) {
            return
        }
        launch {
            analyticsDispatcher.newTopBarClickEvent("editie")
            // The use case's answer is carried in the UI model, so the screen can ask before a
            // large download starts.
            val shouldWarnUserAboutLargeDownload = shouldAskUserConsentForLargeFileDownloadUseCase()
            val uiModel = OpenCnvUiModel(editionArchiveItem, shouldWarnUserAboutLargeDownload)
            // postValue is used because this coroutine is not guaranteed to run on the main
            // thread.
            openCnv.mutable().postValue(uiModel)
        }
    }

    fun cnvWarnUserLargeFile(shouldWarnUserAboutLargeFile: Boolean) {
        launch {
            // Turns the user's warning choice into a consent value, which the use case then
            // stores.
            val consent = LargeFileDownloadConsent.getConsent(shouldWarnUserAboutLargeFile)
            setUserConsentForLargeFileDownloadUseCase(consent)
        }
    }

    fun navigateToDeeplink(activity: Activity, deeplink: Deeplink) {
        deeplinkHandler.navigateToDeeplink(
            activity, deeplink
        )
    }

    /**
     * Wraps the edition with marketing positions if the feature toggle for the MP is on,
     * otherwise it wraps the edition with a wrapper with no marketing positions.
     * @param editionResult the result of downloading an edition.
     */
    private suspend fun doMarketingPositions(editionResult: RepositoryResult<Edition>):
        RepositoryResult<MarketingPositionWrapper<Edition>> {
        // With the toggle off, even a successful result is wrapped without positions and the
        // marketing repository is never queried.
        if (!isFeatureToggled(USE_EDITION_MARKETING_POSITION_FEATURE_NAME)) {
            return editionResult.wrapWithNoMarketingPositions()
        }
        // A failed result has no edition, so it is wrapped without positions; only successes fetch
        // positions for the edition's id.
        val edition = editionResult.getOrNull()
            ?: return editionResult.wrapWithNoMarketingPositions()

        return editionResult.wrapWithMarketingPositions(
            repo = marketingPositionRepository,
            isEditionContent = true,
            temptationContentType = TemptationContentType.Article(edition.id),
            temptationPageType = MarketingPositionPageType.edition
        )
    }

    internal fun verifyPaywallAndPostResult(editionResult: RepositoryResult<Edition>?) {
        // A null result is ignored, so the LiveData keeps whatever it last showed.
        editionResult ?: return

        editionLiveData.loadInViewModelScope(this, coco, true) {
            // On success, analytics is switched to a scope built from the edition's id and issue
            // date before the wrapper is posted.
            doMarketingPositions(editionResult).mapResult { editionWrapper ->
                editionWrapper.withValue { edition ->
                    analyticsStateRepository.switchToTrackingScope(AnalyticsScope.newEditionScope(edition.id, edition.issueDate))
                }
            }
        }
    }

    fun recheckPayWall() {
        // Does nothing if no edition result has been loaded yet.
        val previousEditionResult = editionLiveData.rawValue() ?: return

        editionLiveData.loadInViewModelScope(this, coco, true) {
            // Reuses the previously loaded edition and only refreshes its marketing positions, so
            // nothing is downloaded again.
            previousEditionResult.updateMarketingPositions(marketingPositionRepository, true)
        }
    }

    fun checkShouldClearCache() {
        wipeCacheIfNeeded()
    }

    fun ensureLatestEditionIsCached() {
        // Runs in GlobalScope, so this caching is not cancelled when the ViewModel is cleared.
        GlobalScope.launch(coco) {
            val editionArchive = tabletEditionArchiveRepository.downloadArchive()
            val currentSuccess = editionArchive
                .transform { archive, _ -> archive }
            // Picks the entry with the latest issue date, for example the newer of two dated
            // issues; an empty list gives null.
            val latestEdition = currentSuccess?.maxByOrNull { it.issueDate }
            if (latestEdition != null && !tabletEditionContentRepository.isLocallyAvailable(latestEdition)) {
                // Builds the loader and invokes it at once, asking it to clean up other editions
                // on disk.
                cachingTabletEditionRepository.createEditionLoader(latestEdition, shouldCleanupEditionsOnDisk = true)()
            }
        }
    }

    internal fun updateObservers() {
        // Forces a reload after an authentication change, so access rights come from a fresh load.
        reloadEdition(forceLoad = true)
    }

    fun trackScreenInfo(editionWithCurrentPage: EditionWithCurrentPage): Boolean {
        // Returns whatever safeTrack reports for the screen view of the active page.
        return trackingManager.screenView.safeTrack(
            ScreenViewEvent.EditionOnTablet(editionWithCurrentPage.activePage)
        )
    }

    fun checkSsoSession(activity: FragmentActivity) {
        launch { authenticationFlowHelper.isSsoSessionFlow(activity) }
    }
}
