/*
 * Builds and drives the article-page toolbar: it turns a ToolbarState into a ToolbarViewState held
 * in a state flow, and routes toolbar clicks to share, bookmark or unbookmark handling. Clicks
 * enter through onToolbarInteraction, which dispatches by action. The bookmark handlers call the
 * update use case and then rebuild the toolbar through updateToolbar, so the bookmark icon can
 * flip between Bookmark and Unbookmark. Share, close and onboarding requests leave as single-live
 * events, while toolbarState keeps the latest view state for observers.
 */
package nl.pellatix.edition.component.toolbar

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.pellatix.edition.bookmark.domain.BookmarkOnboardingShownUseCase
import nl.pellatix.edition.bookmark.domain.IsArticleBookmarkedUseCase
import nl.pellatix.edition.bookmark.domain.IsBookmarkingEnabledUseCase
import nl.pellatix.edition.bookmark.domain.ShowBookmarkOnboardingUseCase
import nl.pellatix.edition.bookmark.domain.UpdateBookmarkUseCase
import nl.pellatix.edition.component.toolbar.ui.ToolbarState
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.component.toolbar.ui.isSharable
import nl.pellatix.edition.component.toolbar.ui.toShareEvent
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.domain.analytics.utils.ShareEvent
import nl.pellatix.edition.foundation.coroutines.MutableSingleLiveEventFlow
import nl.pellatix.edition.foundation.coroutines.asFlow
import nl.pellatix.edition.foundation.coroutines.mutableSingleLiveEventFlow
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.ui.icon.DpgIcons

class ToolbarDelegateImpl @Inject constructor(
    private val updateBookmarkUseCase: UpdateBookmarkUseCase,
    private val isBookmarkedUseCase: IsArticleBookmarkedUseCase,
    private val isBookmarkingEnabled: IsBookmarkingEnabledUseCase,
    private val showBookmarkOnboarding: ShowBookmarkOnboardingUseCase,
    private val bookmarkOnboardingShown: BookmarkOnboardingShownUseCase,
    private val isLoggedIn: IsLoggedInUseCase,
    private val toolbarTracker: ToolbarTracker,
    private val trackingManager: TrackingManager,
) : ToolbarDelegate {

    /**
     * Starts Hidden, so nothing is shown until updateToolbar or setToolbarState emits content.
     */
    private val _toolbarState = MutableStateFlow<ToolbarViewState>(ToolbarViewState.Hidden)
    override val toolbarState: StateFlow<ToolbarViewState> = _toolbarState.asStateFlow()

    override val toolbarShareEvent: MutableSingleLiveEventFlow<ShareEvent.ViewData> = mutableSingleLiveEventFlow()

    /**
     * Public and mutable, unlike the other event flows, so holders of this class can emit a close
     * event directly; toolbarCloseEvent exposes the same stream read-only.
     */
    val closeEventFlow: MutableSingleLiveEventFlow<Unit> = mutableSingleLiveEventFlow()

    override val toolbarCloseEvent: Flow<Unit> = closeEventFlow.asFlow()

    /**
     * Each event carries whether the user was logged in at the moment the onboarding was
     * requested.
     */
    private val _bookmarkOnboardingRequired =
        mutableSingleLiveEventFlow<BookmarkOnboardingEvent>()

    override val bookmarkOnboardingRequiredEvent = _bookmarkOnboardingRequired.asFlow()

    override suspend fun onBookmarkOnboardingShown() {
        Tolbaaken.d {
            "Onboarding for the Bookmarking was handled, it will never be shown again. Except if user is not login"
        }
        // Records the onboarding as shown through the use case first, then tracks the
        // bookmarks-onboarding screen view.
        bookmarkOnboardingShown()
        trackingManager.screenView.safeTrack(ScreenViewEvent.BookmarksOnboarding)
    }

    /**
     * Only a ViewData result is emitted and tracked; Unavailable is only logged, as the Share icon
     * is added only for articles whose isSharable is true (see addShareAction).
     */
    private fun onShareClicked(currentArticle: ToolbarState.ArticleToolbar) {
        val shareEvent = currentArticle.toShareEvent()
        when (shareEvent) {
            is ShareEvent.ViewData -> {
                toolbarShareEvent.emit(shareEvent)
                toolbarTracker.trackArticleShareClickEvent(shareEvent, currentArticle)
            }
            ShareEvent.Unavailable -> Tolbaaken.e {
                "Share clicked while share not available, shouldn't be possible $currentArticle"
            }
        }
    }

    override suspend fun onToolbarInteraction(
        action: ToolbarViewData.ToolbarAction,
        article: ToolbarState.ArticleToolbar?
    ) {
        // Without an article no action can be handled, so a null article logs an error and returns
        // without emitting or tracking anything.
        article ?: kotlin.run {
            Tolbaaken.e {
                "IllegalState: Bookmark action should never be clickable when there's no article data"
            }
            return
        }
        when (action) {
            ToolbarViewData.ToolbarAction.Share -> onShareClicked(article)
            ToolbarViewData.ToolbarAction.Bookmark -> onBookmarkClicked(article)
            ToolbarViewData.ToolbarAction.Unbookmark -> onUnbookmarkClicked(article)
            // Profile is logged as unsupported and otherwise ignored.
            ToolbarViewData.ToolbarAction.Profile -> Tolbaaken.e {
                "Profile action isn't supported on article page"
            }
        }
    }

    /**
     * The use case decides for an article visit; callers then call showBookmarkOnboarding to
     * actually emit the event.
     */
    override suspend fun shouldShowBookmarkOnboarding(): Boolean =
        showBookmarkOnboarding.onArticlePageVisit()

    override suspend fun showBookmarkOnboarding() {
        _bookmarkOnboardingRequired.emit(BookmarkOnboardingEvent(isLoggedIn()))
    }

    override suspend fun setToolbarState(state: ToolbarViewState) {
        _toolbarState.emit(state)
    }

    /**
     * ArticleToolbar gets computed actions, DefaultToolbar a back-and-logo bar with no actions,
     * NoToolbar hides the toolbar, and any other state leaves the current value unchanged.
     */
    suspend fun updateToolbar(toolbar: ToolbarState) {
        when (toolbar) {
            is ToolbarState.ArticleToolbar -> {
                _toolbarState.emit(createToolbarArticleContent(toolbar))
            }
            is ToolbarState.DefaultToolbar -> {
                _toolbarState.emit(createDefaultToolbar())
            }
            ToolbarState.NoToolbar -> _toolbarState.emit(ToolbarViewState.Hidden)
            else -> Unit
        }
    }

    private suspend fun onBookmarkClicked(article: ToolbarState.ArticleToolbar) {
        // Tracked with true before the outcome is known, so the click is recorded even when login
        // turns out to be required.
        toolbarTracker.trackBookmarkEvent(true, article)
        // Onboarding can be requested here and again on LoginRequired below, so a single click can
        // emit two onboarding events.
        if (showBookmarkOnboarding.onBookmarkClick()) {
            showBookmarkOnboarding()
        }
        val bookmarkResponse = updateBookmarkUseCase(article.articleId, true)
        when (bookmarkResponse) {
            UpdateBookmarkUseCase.BookmarkResult.Success -> {
                //Do nothing
            }
            UpdateBookmarkUseCase.BookmarkResult.LoginRequired -> {
                showBookmarkOnboarding()
            }
        }
        // Rebuilding after the update lets addBookmarkAction re-read the bookmark status: a
        // logged-in user's successful bookmark turns the icon into Unbookmark, while a logged-out
        // user keeps Bookmark because isLoggedIn is checked first.
        updateToolbar(article)
    }

    private suspend fun onUnbookmarkClicked(article: ToolbarState.ArticleToolbar) {
        toolbarTracker.trackBookmarkEvent(false, article)
        // The update result is ignored; the rebuild below shows whatever state the use case left.
        updateBookmarkUseCase(article.articleId, false)
        updateToolbar(article)
    }

    private fun createToolbarArticleContent(
        article: ToolbarState.ArticleToolbar,
    ): ToolbarViewState.Content {
        // Bookmark is added before Share, so with both present the icons are [Bookmark or
        // Unbookmark, Share]; with neither, Actions.None is used instead of an empty icon list.
        val actions = mutableListOf<ToolbarViewData.ToolbarAction>()
        addBookmarkAction(actions, article.articleId)
        addShareAction(actions, article)
        return ToolbarViewState.Content(
            ToolbarViewData(
                toolbarNavigation = ToolbarViewData.ToolbarNavigation.Back,
                content = ToolbarViewData.Content.Image(DpgIcons.logo.logoLargeDrawableAlt),
                actions = if (actions.isNotEmpty()) {
                    ToolbarViewData.Actions.Icons(actions)
                } else {
                    ToolbarViewData.Actions.None
                }
            )
        )
    }

    private fun createDefaultToolbar(): ToolbarViewState.Content =
        ToolbarViewState.Content(
            ToolbarViewData(
                toolbarNavigation = ToolbarViewData.ToolbarNavigation.Back,
                content = ToolbarViewData.Content.Image(DpgIcons.logo.logoLargeDrawableAlt),
                actions = ToolbarViewData.Actions.None
            )
        )

    private fun addBookmarkAction(
        actions: MutableList<ToolbarViewData.ToolbarAction>,
        articleId: String,
    ) {
        // With bookmarking disabled no bookmark icon appears. Otherwise Unbookmark appears only
        // when the user is logged in and the article is bookmarked, and Bookmark in every other
        // case; isBookmarkedUseCase is not called for logged-out users.
        if (isBookmarkingEnabled()) {
            actions.add(
                if (isLoggedIn() && isBookmarkedUseCase(articleId)) ToolbarViewData.ToolbarAction.Unbookmark
                else ToolbarViewData.ToolbarAction.Bookmark
            )
        }
    }

    private fun addShareAction(
        actions: MutableList<ToolbarViewData.ToolbarAction>,
        retrievedArticle: ToolbarState.ArticleToolbar,
    ) {
        // Share is offered only for sharable articles, which keeps onShareClicked from seeing
        // Unavailable through a normal click.
        if (retrievedArticle.isSharable) {
            actions.add(ToolbarViewData.ToolbarAction.Share)
        }
    }
}
