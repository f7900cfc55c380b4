/*
 * Drives the article detail screen by fetching one article, on the live path or the edition path
 * depending on the injected app feature, wrapping it with marketing positions and publishing it
 * through articleData, whose every emission rebuilds the toolbar. The toolbar model comes from the
 * view pager's current page once one has been reported, and from the last fetched result before
 * that. Tracking sends a screen view and, only when that succeeds, external analytics plus an
 * "Artikel" event; the read count is then incremented either way. Cancelling the paywall reverses
 * that count and closes the screen. An authentication-flow observer added in init refreshes
 * marketing positions until onCleared removes it.
 */
package nl.pellatix.edition.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import nl.pellatix.common.AppFeature
import nl.pellatix.common.extensions.mutable
import nl.pellatix.domain.RepositoryResult.Companion.toDomainResult
import nl.pellatix.domain.base.getSuccessValueOrNull
import nl.pellatix.domain.entity.ArticleScrollEvent
import nl.pellatix.edition.component.toolbar.ToolbarDelegate
import nl.pellatix.edition.component.toolbar.ToolbarDelegateImpl
import nl.pellatix.edition.component.toolbar.ui.ToolbarState
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.model.EomInteractionType
import nl.pellatix.edition.domain.articledetail.RetrievedArticle
import nl.pellatix.edition.domain.articledetail.RetrievedArticleWithInfo
import nl.pellatix.edition.domain.articledetail.toReadHistory
import nl.pellatix.edition.domain.articledetail.toToolbarModel
import nl.pellatix.edition.domain.repository.ArticleDetailData
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments
import nl.pellatix.edition.domain.usecase.FetchStoredArticlesUseCase
import nl.pellatix.edition.domaindata.readhistory.domain.DecrementHistoryReadCountUseCase
import nl.pellatix.edition.domaindata.readhistory.domain.IncrementHistoryReadCountUseCase
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.repositories.article.ArticleDetailRepository
import nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepository
import nl.pellatix.edition.temptation.domain.model.MarketingPositionPageType
import nl.pellatix.edition.temptation.domain.model.TemptationContentType
import nl.pellatix.edition.ui.articledetail.ArticleDetailTrackingHandler
import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionWrapper
import nl.pellatix.edition.viewmodel.marketingposition.updateMarketingPositions
import nl.pellatix.edition.viewmodel.marketingposition.wrapWithMarketingPositions
import nl.pellatix.edition.viewmodel.marketingposition.wrapWithNoMarketingPositions

import unnamed.newExternalAnalyticsEvent

/**
 * Hilt view model that also implements ToolbarDelegate by delegating to the injected
 * toolbarDelegate, so toolbar members are exposed directly on this class.
 */
@HiltViewModel
class ArticleDetailViewModel @Inject constructor(
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val trackingManager: TrackingManager,
    private val incrementHistoryReadCountUseCase: IncrementHistoryReadCountUseCase,
    private val decrementHistoryReadCountUseCase: DecrementHistoryReadCountUseCase,
    private val repository: ArticleDetailRepository,
    internal val marketingPositionRepository: MarketingPositionRepository,
    internal val appFeature: AppFeature,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val coco: CoroutineContext,
    internal val toolbarDelegate: ToolbarDelegateImpl,
    private val fetchStoredArticlesUseCase: FetchStoredArticlesUseCase,
) : ViewModel(),
    ToolbarDelegate by toolbarDelegate {

    /**
     * Reference to the most recent fetchArticle job, kept so onCleared can cancel it.
     */
    private var fetchJob: Job? = null
    /**
     * Set by onViewPagerArticleChange; while non-null it overrides the fetched result for toolbar
     * building and toolbar actions.
     */
    private var currentViewPageArticle: RetrievedArticle? = null

    private val articleDetailTrackingHandler = ArticleDetailTrackingHandler(analyticsDispatcher)

    /**
     * Written by loadInViewModelScope in both fetch paths and in recheckPayWall, and collected in
     * init to keep the toolbar in sync.
     */
    val articleData =
        ViewModelLiveData<MarketingPositionWrapper<RetrievedArticleWithInfo>>()

    /**
     * Exposed read-only; fetchStoredArticles writes it through mutable().
     */
    val articles: LiveData<List<ArticleDetailData>> = MutableLiveData()

    init {
        // recheckPayWall runs on authentication flow notifications; the matching removal happens
        // in onCleared.
        authenticationFlowHelper.addObserver(::recheckPayWall)
        launch {
            // Each emission recomputes the toolbar from currentArticle, so a page already reported
            // by the view pager keeps priority over a newly loaded result.
            articleData.asFlow().collect {
                toolbarDelegate.updateToolbar(
                    currentArticle
                        ?.toToolbarModel()
                        ?: ToolbarState.NoToolbar
                )
            }
        }
    }

    fun onCloseClicked(navigation: ToolbarViewData.ToolbarNavigation) {
        // Logging happens only when a Tolbaaken logger is configured.
        Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "onToolbarNavigationClicked: $navigation", null, TolbaakenLogLevel.Debug)
        }
        launch {
            // The navigation argument is used only for the log line; any navigation type emits the
            // same close event.
            toolbarDelegate.closeEventFlow.emit(Unit)
        }
    }

    fun onToolbarActionClicked(action: ToolbarViewData.ToolbarAction) {
        Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "onToolbarActionClicked: $action", null, TolbaakenLogLevel.Debug)
        }
        // The interaction receives null as the model when neither a pager page nor a fetched
        // result exists.
        launch {
            toolbarDelegate.onToolbarInteraction(
                action,
                currentArticle?.toToolbarModel()
            )
        }
    }

    /**
     * The view pager page wins over the loaded article, so the toolbar follows the swiped page
     * once one exists and falls back to the fetched result before that.
     */
    private val currentArticle
        get() = currentViewPageArticle
            ?: articleData.lastResult()
                ?.result
                ?.retrievedArticle

    /**
     * Cancels the pending fetch, then detaches the paywall observer.
     */
    override fun onCleared() {
        fetchJob?.cancel(CancellationException("fetchJob was canceled because ArticleDetailViewModel#onClear has been called"))
        authenticationFlowHelper.removeObserver(::recheckPayWall)
    }

    /**
     * Tracks with a CLICK interaction type and no page view id.
     */
    fun trackEomArticleOpen(
        article: RetrievedArticleWithInfo,
        trackingData: Map<String, Any>,
    ) {
        trackArticleEvent(article, trackingData, interactionType = EomInteractionType.CLICK)
    }

    /**
     * Same as trackEomArticleOpen but with a SWIPE interaction type.
     */
    fun trackEomArticleSwipe(
        article: RetrievedArticleWithInfo,
        trackingData: Map<String, Any>,
    ) {
        trackArticleEvent(article, trackingData, interactionType = EomInteractionType.SWIPE)
    }

    /**
     * The onboarding check runs in its own coroutine, so its 3000 ms delay before showing
     * onboarding does not hold back tracking, which starts right away.
     */
    fun onArticleLoaded(trackingData: Map<String, Any>, pageViewId: String?) {
        launch {
            if (toolbarDelegate.shouldShowBookmarkOnboarding()) {
                delay(3000)
                toolbarDelegate.showBookmarkOnboarding()
            }
        }

        trackArticleOpen(trackingData, pageViewId)
    }

    /**
     * Does nothing until articleData holds a last result.
     */
    private fun trackArticleOpen(trackingData: Map<String, Any>, pageViewId: String?) {
        articleData.lastResult()?.result?.let { article ->
            trackArticleEvent(article, trackingData, pageViewId)
        }
    }

    /**
     * Shared by the open, swipe and loaded paths; pageViewId and interactionType default to null
     * when a caller has no value for them.
     */
    private fun trackArticleEvent(
        article: RetrievedArticleWithInfo,
        trackingData: Map<String, Any>,
        pageViewId: String? = null,
        interactionType: EomInteractionType? = null
    ) {
        launch {
            // safeTrack returns a Boolean; the external analytics and the "Artikel" event are sent
            // only when it returns true.
            if (trackingManager.screenView.safeTrack(
                    ScreenViewEvent.Article(
                        article.retrievedArticle.articleTitle,
                        article.retrievedArticle.articleTrackingData,
                        trackingData,
                        pageViewId,
                        interactionType,
                    ),
                )
            ) {
                analyticsDispatcher.newExternalAnalyticsEvent(
                    trackingData,
                )
                analyticsDispatcher.trackUsabillaEvent("Artikel")
            }
            // Runs whatever safeTrack returned, so the article counts as read even when the screen
            // view was not tracked.
            markArticleAsRead(article)
        }
    }

    /**
     * Increments the read count using the key of the article's read-history form, in a separate
     * coroutine.
     */
    private fun markArticleAsRead(article: RetrievedArticleWithInfo) {
        launch {
            incrementHistoryReadCountUseCase(article.toReadHistory().key)
        }
    }

    /**
     * Sends a fixed login_intent bundle for the bookmarks info screen button.
     */
    fun trackBookmarkOnboardingLoginButtonClick() {
        analyticsDispatcher.trackSimpleEvent {
            TrackingEventBundle.new(
                "event" to "login_intent",
                "screen_name" to "bookmarks info screen",
                "type" to "button",
            )
        }
    }

    /**
     * Acts only when the current articleData value holds a successful result; for failures or no
     * value, nothing is decremented and the screen stays open.
     */
    fun onPaywallCancelled() {
        launch {
            articleData.value?.repositoryResult
                ?.toDomainResult()
                ?.getSuccessValueOrNull()
                ?.result
                ?.let {
                    // The read count is decremented before the close event so the reversal is
                    // started ahead of closing.
                    decrementHistoryReadCountUseCase.invoke(it.toReadHistory())
                    toolbarDelegate.closeEventFlow.emit(Unit)
                }
        }
    }

    /**
     * prefetch runs first inside the same coroutine, so the fetch waits for it. On the Live
     * feature a non-null parentEditionId becomes isEditionScope = true; every other feature takes
     * the edition path.
     */
    fun fetchArticle(
        routeArguments: ArticleDetailRouteArguments,
        parentEditionId: String?,
        prefetch: suspend () -> Unit,
    ) {
        fetchJob = launch {
            prefetch()

            when (appFeature) {
                AppFeature.Live -> fetchArticleForLive(routeArguments, parentEditionId != null)
                else -> fetchArticleForEdition(parentEditionId, routeArguments)
            }
        }
    }

    fun fetchStoredArticles() {
        launch {
            // Replaces the whole list with the use case's result.
            articles.mutable().value = fetchStoredArticlesUseCase()
        }
    }

    /**
     * Extension on RetrievedArticle that passes its own paid flag to resolvePaidForTemptation.
     */
    private fun RetrievedArticle.isArticlePaid(
        isEditionScope: Boolean
    ) = resolvePaidForTemptation(paid, isEditionScope)

    /**
     * Always resolves paid with isEditionScope = true, so edition articles are never marked paid
     * here. A null editionId is stored as an empty string and skips marketing positions.
     */
    private suspend fun fetchArticleForEdition(
        editionId: String?,
        routeArguments: ArticleDetailRouteArguments,
    ) {
        val articleUrl = routeArguments.articleUrl
        val storagePathPrefix = routeArguments.storagePathPrefix
        val localFile = routeArguments.localFile

        articleData.loadInViewModelScope(this, coco) {
            val result = repository
                .fetchEditionArticle(articleUrl, storagePathPrefix, localFile)
                .mapResult {
                    RetrievedArticleWithInfo(
                        it,
                        it.isArticlePaid(isEditionScope = true),
                        editionId.orEmpty()
                    )
                }

            if (editionId == null) {
                result.wrapWithNoMarketingPositions()
            } else {
                result.wrapWithMarketingPositions(
                    marketingPositionRepository,
                    true,
                    TemptationContentType.Article(editionId),
                    MarketingPositionPageType.Article,
                )
            }
        }
    }

    /**
     * Edition scope forces false; otherwise the article's own flag is returned. Example: paid =
     * true gives false with isEditionScope = true, and true with isEditionScope = false.
     */
    @VisibleForTesting
    fun resolvePaidForTemptation(
        articlePaidFlag: Boolean,
        isEditionScope: Boolean,
    ): Boolean {
        return if (isEditionScope) {
            false
        } else {
            articlePaidFlag
        }
    }

    private fun recheckPayWall() {
        // Returns early when articleData has no raw value yet, so a notification before any fetch
        // does nothing.
        val result = articleData.rawValue() ?: return
        // Reloads with the existing result and only recomputes its marketing positions; the
        // article itself is not fetched again.
        articleData.loadInViewModelScope(
            this,
            coco,
            true,
        ) {
            result.updateMarketingPositions(
                marketingPositionRepository,
                true
            )
        }
    }

    /**
     * Uses the article's articleId as the info id, unlike the edition path, which uses the edition
     * id.
     */
    private suspend fun fetchArticleForLive(
        routeArguments: ArticleDetailRouteArguments,
        isEditionScope: Boolean,
    ) {
        articleData.loadInViewModelScope(this, coco) {
            val articleUrl = routeArguments.articleUrl
            val result = repository.fetchLiveArticle(articleUrl).mapResult { article ->
                RetrievedArticleWithInfo(
                    article,
                    article.isArticlePaid(isEditionScope = isEditionScope),
                    article.articleId
                )
            }

            // Marketing positions need a content id; when the result carries none, the article is
            // published without them.
            val contentId = result.getOrNull()?.contentId

            if (contentId == null)
                result.wrapWithNoMarketingPositions()
            else
                result.wrapWithMarketingPositions(
                    marketingPositionRepository,
                    isEditionScope,
                    TemptationContentType.Article(contentId),
                    MarketingPositionPageType.Article,
                )
        }
    }

    /**
     * Forwards tracking data straight to the analytics dispatcher, with no screen view or read
     * count.
     */
    fun newExternalAnalyticsEvent(trackingData: Map<String, Any>) {
        analyticsDispatcher.newExternalAnalyticsEvent(trackingData)
    }

    /**
     * Only stores the latest scroll event in the tracking handler; nothing is sent here.
     */
    fun handleArticleScrollEvent(event: ArticleScrollEvent) {
        articleDetailTrackingHandler.setLatestArticleScroll(event)
    }

    /**
     * The tracking handler decides, based on the stored scroll, whether anything is sent.
     */
    fun trackArticleScrollEventIfNeeded() {
        articleDetailTrackingHandler.trackArticleScrollEventIfNeeded()
    }

    /**
     * Passing null clears the override, and the toolbar switches to NoToolbar at once; later
     * articleData emissions rebuild it from the fetched result.
     */
    fun onViewPagerArticleChange(currentArticle: RetrievedArticle?) {
        launch {
            currentViewPageArticle = currentArticle
            toolbarDelegate.updateToolbar(
                currentArticle?.toToolbarModel() ?: ToolbarState.NoToolbar
            )
        }
    }

    companion object
}
