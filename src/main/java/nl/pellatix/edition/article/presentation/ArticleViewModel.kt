/*
 * Loads one article chosen by an ID from saved state, checks its paywalls first, and turns the
 * fetched result together with social-media consent into UI state. Init starts a collector on the
 * combined article/consent flow, then calls verifyPayWall, which either emits a blocked state or
 * calls getArticle, whose result lands in articleResult and reaches the collector. Live-blog
 * updates from the delegates are written back into articleResult through onArticleUpdate, so every
 * article change takes the same mapping path. UI events arrive through onInteraction and
 * onToolbarInteraction and become navigation events or gallery and info-panel state.
 */
package nl.pellatix.edition.article.presentation

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.collections.emptyList
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KSuspendFunction0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.GeneralDomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.getSuccessValueOrNull
import nl.pellatix.domain.base.success
import nl.pellatix.edition.advertisement.domain.usecase.GenerateAdvertisementPageViewIdUseCase
import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.domain.usecase.GetArticleUseCase
import nl.pellatix.edition.article.domain.usecase.PrependHomeToUrlUseCase
import nl.pellatix.edition.article.mappers.ArticleViewDataMapper
import nl.pellatix.edition.article.mappers.asImageGalleryViewState
import nl.pellatix.edition.article.mappers.toReadHistory
import nl.pellatix.edition.article.model.ArticleLoadMoreScrollBehavior
import nl.pellatix.edition.article.model.ArticleViewState
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction
import nl.pellatix.edition.article.presentation.interaction.ArticleNavigateEvent
import nl.pellatix.edition.article.presentation.interaction.BottomInfoViewState
import nl.pellatix.edition.article.presentation.live.LiveBlogMomentsDelegate
import nl.pellatix.edition.article.presentation.ui.analytics.ArticleLastVisibleElement
import nl.pellatix.edition.article.tracking.ArticleTrackingDelegate
import nl.pellatix.edition.article.tracking.ArticleTrackingDelegateImpl
import nl.pellatix.edition.article.util.toToolbarModel
import nl.pellatix.edition.component.toolbar.ToolbarDelegate
import nl.pellatix.edition.component.toolbar.ToolbarDelegateImpl
import nl.pellatix.edition.component.toolbar.ToolbarViewState
import nl.pellatix.edition.component.toolbar.ui.ToolbarState
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegate
import nl.pellatix.edition.foundation.coroutines.Coroutines
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.foundation.coroutines.mutableSingleLiveEventFlow
import nl.pellatix.edition.foundation.coroutines.asFlow
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.image.gallery.model.ImageGalleryViewState
import nl.pellatix.edition.temptation.domain.model.PayWall
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.presentation.PayWallContentDelegate
import nl.pellatix.ui.utils.toViewData
import nl.pellatix.edition.domaindata.readhistory.domain.IncrementHistoryReadCountUseCase

/**
 * The four delegated interfaces are implemented by forwarding to the injected instances, so their
 * members can be called directly on this view model and from its own methods.
 */
@HiltViewModel
internal class ArticleViewModel
    @Inject
    constructor(
        private val authenticationFlowHelper: AuthenticationFlowHelper,
        private val getArticleUseCase: GetArticleUseCase,
        private val incrementHistoryReadCountUseCase: IncrementHistoryReadCountUseCase,
        private val isLoggedInUseCase: IsLoggedInUseCase,
        private val mapper: ArticleViewDataMapper,
        private val prependHomeToUrlUseCase: PrependHomeToUrlUseCase,
        liveBlogMomentsDelegate: LiveBlogMomentsDelegate,
        payWallDelegate: PayWallContentDelegate,
        privacyWallIntegrationDelegate: PrivacyWallIntegrationDelegate,
        regenerateAdvertisementPageViewIdUseCase: GenerateAdvertisementPageViewIdUseCase,
        savedStateHandle: SavedStateHandle,
        toolbarDelegate: ToolbarDelegateImpl,
        trackingDelegate: ArticleTrackingDelegateImpl,
    ) : ViewModel(),
        PayWallContentDelegate by payWallDelegate,
        ToolbarDelegate by toolbarDelegate,
        LiveBlogMomentsDelegate by liveBlogMomentsDelegate,
        ArticleTrackingDelegate by trackingDelegate {
        // checkNotNull throws IllegalStateException while the view model is being built if the key
        // is absent; both the paywall check and every fetch use this single ID.
        private val articleId: String =
            checkNotNull(savedStateHandle.get<String>("ARTICLE_ID_EXTRA")) { "Required article ID not found" }

        // Starts as Loading and is written by setInitialState, getArticle, processPaywalls and the
        // article collector.
        private val _viewState = MutableStateFlow<ArticleViewState>(ArticleViewState.Loading)
        val viewState = _viewState.asStateFlow()

        // Holds the non-blocking paywalls found by processPaywalls so they can be attached to the
        // next Content emission; verifyPayWall clears it to an empty list on each run.
        private val _payWalls = MutableStateFlow<List<PayWall>>(emptyList())

        private val _imageGalleryViewState = MutableStateFlow<ImageGalleryViewState>(ImageGalleryViewState.Hidden)
        val imageGalleryViewState = _imageGalleryViewState.asStateFlow()

        private val _bottomInfoViewState = MutableStateFlow<BottomInfoViewState>(BottomInfoViewState.Hidden)
        val bottomInfoViewState = _bottomInfoViewState.asStateFlow()

        // Carries one-off navigation requests produced in onInteraction.
        private val _navigateEvent = mutableSingleLiveEventFlow<ArticleNavigateEvent>()
        val navigateEvent = _navigateEvent.asFlow()

        // One-shot scroll request: the new-moments click sets it, and getAndResetArticleViewAction
        // reads and clears it when the next Content is built, so only one emission carries it.
        private val articleLoadMoreScrollBehavior = MutableStateFlow(ArticleLoadMoreScrollBehavior.None)
        // Set from the UI; onCleared sends a leave event only when it is non-null.
        var lastVisibleArticleElement: ArticleLastVisibleElement? by mutableStateOf(null)

        // Null means no result is held yet; filterNotNull below keeps that null out of the view
        // state.
        private val articleResult = MutableStateFlow<ResultOf<Article, DomainError>?>(null)
        // combine emits only once both sources have a value, then again whenever either changes,
        // so a change in consent re-maps the same article without fetching it again.
        private val articleWithSocialConsentState =
            combine(
                articleResult.filterNotNull(),
                privacyWallIntegrationDelegate.privacyWallIntegrationState,
            ) { articleResult, privacyWallState ->
                articleResult to privacyWallState.isSocialMediaConsentGivenSource
            }

        init {
            // Each new article view model gets a fresh advertisement page view ID.
            regenerateAdvertisementPageViewIdUseCase(PageViewType.Article)
            // Paywalls and the article are checked again whenever the authentication helper
            // notifies its observers; onCleared removes the observer.
            authenticationFlowHelper.addObserver(::verifyPayWall)
            // Toolbar setup and the bookmark onboarding check run in their own coroutine, apart
            // from the article load.
            launch {
                toolbarDelegate.updateToolbar(ToolbarState.DefaultToolbar)
                if (shouldShowBookmarkOnboarding()) showBookmarkOnboarding()
            }

            articleWithSocialConsentState
                .onEach { (articleResult, isSocialMediaConsentGiven) ->
                    try {
                    when (articleResult) {
                        is ResultOf.Success -> {
                            val article = articleResult.value
                            // payWalls is read at emission time; processPaywalls stores the
                            // non-blocking paywalls before it calls getArticle, so they are
                            // already set here.
                            _viewState.emit(
                                ArticleViewState.Content(
                                    article = mapper(article, isSocialMediaConsentGiven),
                                    payWalls = _payWalls.value,
                                    loadMoreScrollBehavior = getAndResetArticleViewAction(),
                                ),
                            )
                            // Passes viewModelScope so any work started for the updated article
                            // ends when the view model is cleared.
                            onArticleUpdated(article, viewModelScope)
                            toolbarDelegate.updateToolbar(article.toToolbarModel())
                            // This runs on every Success emission, including re-emissions caused
                            // by consent changes or live-blog updates, not only on the first load.
                            incrementHistoryReadCountUseCase(article.toReadHistory().key)
                            onArticleLoaded(article)
                        }

                        is ResultOf.Error -> _viewState.emit(ArticleViewState.Error(articleResult.error.toViewData()))
                    }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that stopping the coroutine does not show up
                        // as an Error state.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure while mapping or running the side effects shows a
                        // generic error, but the collector keeps running for later results.
                        _viewState.emit(ArticleViewState.Error(GeneralDomainError.Other.toViewData()))
                    }
                }.catch {
                    // Catching here ends the collection; failures while handling a single result
                    // are caught above, so only an upstream failure stops further article or
                    // consent updates from reaching the view state.
                    _viewState.emit(ArticleViewState.Error(GeneralDomainError.Other.toViewData()))
                }.flowOn(Coroutines.IO)
                .launchIn(viewModelScope)

            // Called after the collector is launched, so the first fetched result has a consumer.
            verifyPayWall()
        }

        fun onToolbarInteraction(action: ToolbarViewData.ToolbarAction) {
            // Logs only when a Tolbaaken logger has been configured.
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(logger, null, "onToolbarActionClicked: $action", null, TolbaakenLogLevel.Debug)
            }
            launch {
                // Toolbar actions are ignored until an article has loaded successfully, because
                // the toolbar model is built from that article.
                articleResult.value?.let { result ->
                    if (result is ResultOf.Success) {
                        // Calls the two-argument overload, not this method, so there is no
                        // recursion.
                        onToolbarInteraction(action, result.value.toToolbarModel())
                    }
                }
            }
        }

        // Answers synchronously from the use case.
        fun isLoggedIn(): Boolean = isLoggedInUseCase()

        // setInitialState runs before the coroutine, so paywalls and content from an earlier check
        // are cleared at once, even before the paywall state arrives.
        private fun verifyPayWall() {
            setInitialState()
            launch {
                // With PayWallState.None the article is fetched directly; with Available the list
                // decides between blocking and fetching.
                when (val paywallState = getArticlePayWallState(articleId)) {
                    PayWallState.None -> getArticle()
                    is PayWallState.Available -> processPaywalls(paywallState.payWalls, ::getArticle)
                }
            }
        }

        private suspend fun processPaywalls(
            payWalls: List<PayWall>,
            onNonRestrictivePayWall: KSuspendFunction0<Unit>,
        ) {
            // Holds the first blocking paywall or null; one blocker is enough, so for a list of
            // one non-blocking and one blocking paywall the whole list is shown as BlockedContent
            // and the article is never fetched.
            val hasBlocker = payWalls.firstOrNull { it.isBlocker }
            if (hasBlocker != null) {
                _viewState.emit(ArticleViewState.BlockedContent(payWalls))
                setToolbarState(ToolbarViewState.PayWall)
            } else {
                // With no blocker, which includes an empty list, the paywalls are kept for the
                // Content state and the article is fetched.
                _payWalls.value = payWalls
                onNonRestrictivePayWall()
            }
        }

        private fun setInitialState() {
            _payWalls.value = emptyList()
            // The value is set directly rather than emitted, so this works outside a coroutine.
            _viewState.value = ArticleViewState.Loading
        }

        private suspend fun getArticle() {
            _viewState.emit(ArticleViewState.Loading)
            // A StateFlow drops a value equal to its current one, so resetting to null first makes
            // a retry that returns an equal result still reach the collector.
            articleResult.emit(null)
            val result = getArticleUseCase(articleId)

            articleResult.emit(result)
        }

        fun onInteraction(interaction: ArticleInteraction) {
            // All interactions are handled in order inside one coroutine per call.
            launch {
                when (interaction) {
                    is ArticleInteraction.OnAuthorClicked -> {
                        // The author link is passed through prependHomeToUrlUseCase, unlike
                        // OnLinkClicked, which opens the link as given.
                        trackAuthorClick(name = interaction.name)
                        _navigateEvent.emit(ArticleNavigateEvent.OpenLink(prependHomeToUrlUseCase(interaction.link)))
                    }

                    ArticleInteraction.OnBackClicked -> _navigateEvent.emit(ArticleNavigateEvent.Close)
                    is ArticleInteraction.OnTeaserClick -> {
                        // The teaser click is tracked only when a successfully loaded article is
                        // held.
                        articleResult.value?.getSuccessValueOrNull()?.let { trackTeaserClick(it, interaction) }

                        // A short ID opens an article in the app, otherwise the external URL is
                        // opened, and if both are null nothing happens; emit returns Unit, so the
                        // fallback runs only when shortId is null.
                        interaction.listTeaserItemViewData.shortId?.let {
                            _navigateEvent.emit(ArticleNavigateEvent.OpenArticle(shortId = it))
                        } ?: run {
                            interaction.listTeaserItemViewData.externalUrl?.let {
                                _navigateEvent.emit(ArticleNavigateEvent.OpenLink(it))
                            }
                        }
                    }

                    // Retry fetches again without checking the paywall again.
                    ArticleInteraction.OnRetryClicked -> getArticle()
                    ArticleInteraction.OnUpdateAppButtonClicked -> _navigateEvent.emit(ArticleNavigateEvent.UpdateApp)
                    ArticleInteraction.OnCloseImageGalleryClicked -> _imageGalleryViewState.emit(ImageGalleryViewState.Hidden)
                    is ArticleInteraction.OnLinkClicked -> _navigateEvent.emit(ArticleNavigateEvent.OpenLink(interaction.link))
                    is ArticleInteraction.OnImageClicked ->
                        _imageGalleryViewState.emit(
                            _viewState.value.asImageGalleryViewState(interaction.id),
                        )

                    is ArticleInteraction.OnInfoClicked -> _bottomInfoViewState.emit(
                        BottomInfoViewState.Visible(
                            interaction.informationViewData,
                        ),
                    )

                    is ArticleInteraction.OnInfoPanelDismiss -> _bottomInfoViewState.emit(BottomInfoViewState.Hidden)
                    is ArticleInteraction.OnNewMomentsClicked -> {
                        trackLiveBlogButtonClick(buttonTitle = interaction.analyticsButtonTitle)
                        // Set before the update is requested, so the Content built from the
                        // updated article scrolls to the first live-blog moment; the old-moments
                        // branch does not set it, so that update keeps None.
                        articleLoadMoreScrollBehavior.value = ArticleLoadMoreScrollBehavior.ScrollToFirstLiveBlogMoment

                        // The article is null if none has loaded successfully; updated articles
                        // come back through onArticleUpdate.
                        onLiveBlogNewMomentsClicked(
                            article = articleResult.value?.getSuccessValueOrNull(),
                            liveBlogId = interaction.viewData.momentsCount.liveBlogId,
                            momentDateTime = interaction.viewData.momentsCount.dateTime,
                            scope = viewModelScope,
                            onArticleUpdated = ::onArticleUpdate,
                        )
                    }

                    is ArticleInteraction.OnLiveBlogGetOldMomentsButtonClicked -> {
                        trackLiveBlogButtonClick(buttonTitle = interaction.buttonTitle)

                        onLiveBlogOldMomentsClicked(
                            article = articleResult.value?.getSuccessValueOrNull(),
                            liveBlogId = interaction.liveBlogId,
                            momentDateTime = interaction.oldestMomentDateTime,
                            scope = viewModelScope,
                            onArticleUpdated = ::onArticleUpdate,
                        )
                    }

                    else -> Unit
                }
            }
        }

        // Widened from protected to public so tests can call it.
        @VisibleForTesting
        public override fun onCleared() {
            super.onCleared()
            authenticationFlowHelper.removeObserver(::verifyPayWall)
            // The leave event uses the last element the UI reported as visible.
            lastVisibleArticleElement?.let { trackArticleLeaveEvent(it) }
        }

        // Wrapping the article in success and emitting it into articleResult sends live-blog
        // updates through the same mapping, toolbar, read-history and tracking path as a normal
        // fetch.
        private suspend fun onArticleUpdate(article: Article) {
            articleResult.emit(success(article))
        }

        // Returns the pending scroll behaviour and resets it to None, so for example
        // ScrollToFirstLiveBlogMoment is used by one Content emission and later emissions get
        // None.
        private fun getAndResetArticleViewAction(): ArticleLoadMoreScrollBehavior {
            val action = articleLoadMoreScrollBehavior.value
            articleLoadMoreScrollBehavior.value = ArticleLoadMoreScrollBehavior.None
            return action
        }
    }
