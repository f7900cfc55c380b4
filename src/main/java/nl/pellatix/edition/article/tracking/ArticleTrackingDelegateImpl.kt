/*
 * Turns article-screen events into ArticleTracker calls and attaches the scope info that
 * ArticleTrackingMapper builds from the loaded article. The scope is kept in a StateFlow that
 * starts Empty and is replaced on each onArticleLoaded call, and the first of those calls also
 * fires a screen view. Live blog, author and leave events read the current scope and are dropped
 * when there is none, so onArticleLoaded must come first. Teaser clicks are mapped directly from
 * the article passed in.
 */
package nl.pellatix.edition.article.tracking

import com.q42.tolbaaken.Tolbaaken
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction
import nl.pellatix.edition.article.presentation.ui.analytics.ArticleLastVisibleElement
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.ArticleTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleAuthorClickTrackingInfo
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleLeaveTrackingInfo
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleLiveButtonClickTrackingInfo
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleTrackingScopeInfo

class ArticleTrackingDelegateImpl @Inject constructor(
    trackingManager: TrackingManager,
    private val trackingMapper: ArticleTrackingMapper,
) : ArticleTrackingDelegate {
    private val tracker: ArticleTracker = trackingManager.article

    /**
     * Starts Empty and is set only by onArticleLoaded, which never returns it to Empty.
     */
    private val _scopeState = MutableStateFlow<ArticleTrackingScopeState>(ArticleTrackingScopeState.Empty)
    private val scopeState: StateFlow<ArticleTrackingScopeState> = _scopeState

    override fun onArticleLoaded(article: Article) {
        // Read before overwriting so the check below can tell whether a scope already existed.
        val previousState = scopeState.value
        _scopeState.value = ArticleTrackingScopeState.Scoped(
            scopeInfo = trackingMapper.mapArticleScopeInfo(article = article),
        )
        // The screen view is only tracked when the first scope becomes available
        if (previousState is ArticleTrackingScopeState.Scoped || previousState !is ArticleTrackingScopeState.Empty) {
            return
        }
        // Reached only from Empty. For example, loading A and then reloading as A' updates the
        // scope to A' but tracks a single screen view. Because this runs after the assignment,
        // that view carries the new scope.
        trackScreenView()
    }

    override fun trackLiveBlogButtonClick(buttonTitle: String) {
        val currentState = scopeState.value
        if (currentState is ArticleTrackingScopeState.Scoped) {
            tracker.trackLiveBlogButtonClick(
                eveLiveButtonClickTrackingInfo = ArticleLiveButtonClickTrackingInfo(
                    buttonTitle = buttonTitle,
                    scopeInfo = currentState.scopeInfo,
                ),
            )
        } else if (currentState == ArticleTrackingScopeState.Empty) {
            // Without a scope the click is logged as an error and not tracked.
            Tolbaaken.e("Cannot track live blog button click without a scope")
        }
    }

    /**
     * Public but not part of the interface; it does nothing while the state is Empty.
     */
    fun trackScreenView() {
        when (val currentState = scopeState.value) {
            is ArticleTrackingScopeState.Scoped -> tracker.trackScreenView(scopeInfo = currentState.scopeInfo)
            ArticleTrackingScopeState.Empty -> return
        }
    }

    /**
     * Needs no stored scope, because the mapper builds the event from the article and the click
     * passed in.
     */
    override suspend fun trackTeaserClick(article: Article, teaserClick: ArticleInteraction.OnTeaserClick) {
        tracker.teaserClick(
            eventInfo = trackingMapper.mapTeaserClick(
                article = article,
                teaserClick = teaserClick,
            ),
        )
    }

    /**
     * Dropped silently when no article has loaded yet.
     */
    override fun trackAuthorClick(name: String) {
        requireArticleTrackingScope { articleTrackingScopeInfo ->
            tracker.authorClick(
                eventInfo = ArticleAuthorClickTrackingInfo(
                    name = name,
                    scopeInfo = articleTrackingScopeInfo,
                ),
            )
        }
    }

    /**
     * Copies the leave position (total elements, last visible block index and id) into the event;
     * the event is skipped when there is no scope.
     */
    override fun trackArticleLeaveEvent(lastVisibleElement: ArticleLastVisibleElement) {
        requireArticleTrackingScope { articleTrackingScopeInfo ->
            tracker.articleLeave(
                eventInfo = ArticleLeaveTrackingInfo(
                    totalElements = lastVisibleElement.totalElements,
                    lastVisibleBlockIndex = lastVisibleElement.lastVisibleBlockIndex,
                    lastVisibleBlockId = lastVisibleElement.lastVisibleBlockId,
                    scopeInfo = articleTrackingScopeInfo,
                ),
            )
        }
    }

    /**
     * Sent without scope info, whatever the scope state is.
     */
    fun trackBookmarkOnboardingLoginButtonClick() {
        tracker.trackBookmarkOnboardingLoginButtonClick()
    }

    /**
     * Runs the callback only when the state is Scoped, passing its scopeInfo. Otherwise it does
     * nothing and, unlike the live blog click, logs nothing.
     */
    private fun requireArticleTrackingScope(onScopeAvailable: (ArticleTrackingScopeInfo) -> Unit) {
        (scopeState.value as? ArticleTrackingScopeState.Scoped)?.let { scoped ->
            onScopeAvailable(scoped.scopeInfo)
        }
    }
}
