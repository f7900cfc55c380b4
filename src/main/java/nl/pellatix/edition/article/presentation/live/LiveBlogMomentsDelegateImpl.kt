/*
 * Keeps one polling job per article in newMomentsWatcher and one button state that polling and
 * loading both write. Polling sets the button to Shown. A new-moments load sets it to loading,
 * then Hidden on success, and puts the earlier button back on any other outcome. Both loaders
 * share loadMoments, which finds the block, requests moments and replaces the block in the article
 * through the caller's merge.
 */
package nl.pellatix.edition.article.presentation.live

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.domain.model.LoadLiveBlogMomentType
import nl.pellatix.edition.article.domain.usecase.GetLiveBlogMomentsUseCase
import nl.pellatix.edition.article.domain.usecase.GetLiveBlogNewMomentsCountUseCase
import nl.pellatix.edition.article.mappers.button.LiveBlogNewMomentsButtonMapper
import nl.pellatix.edition.article.model.button.LiveBlogButtonState

internal class LiveBlogMomentsDelegateImpl @Inject constructor(
    private val getLiveBlogNewMomentsCountUseCase: GetLiveBlogNewMomentsCountUseCase,
    private val getLiveBlogMomentsUseCase: GetLiveBlogMomentsUseCase,
    private val newMomentsButtonMapper: LiveBlogNewMomentsButtonMapper,
) : LiveBlogMomentsDelegate {

    /**
     * Starts Hidden. The poll only ever sets it to Shown; only a successful new-moments load hides
     * it again.
     */
    private val _liveBlogButtonState = MutableStateFlow<LiveBlogButtonState>(LiveBlogButtonState.Hidden)
    override val liveBlogButtonState: StateFlow<LiveBlogButtonState> = _liveBlogButtonState.asStateFlow()

    /**
     * Cancelled at the start of every onArticleUpdated, so at most one poll runs at a time.
     */
    private var newMomentsWatcher: Job? = null

    /**
     * Asks every [NEW_MOMENTS_POLL_MILLIS] how many moments appeared after the newest one shown; a
     * count above zero shows the new-moments button.
     */
    override fun onArticleUpdated(article: Article, scope: CoroutineScope) {
        newMomentsWatcher?.cancel()
        // A null id finds the first live blog block. The old watcher is already cancelled, so an
        // article without a live blog ends polling.
        val liveBlog = article.liveBlogBlock(null) ?: return
        // The first moment is taken as the newest, so moments are kept newest first. The time
        // stays fixed for this watcher until the next onArticleUpdated call.
        val newestMoment = liveBlog.moments.firstOrNull()?.dateTime ?: return
        newMomentsWatcher = scope.launch {
            while (isActive) {
                // The first count request runs only after the first 30-second delay.
                delay(NEW_MOMENTS_POLL_MILLIS)
                val count = getLiveBlogNewMomentsCountUseCase(liveBlog.liveBlogId, newestMoment)
                // A failure or a count of zero changes nothing, so a button that is already shown
                // stays shown.
                if (count is ResultOf.Success && count.value.amount > 0) {
                    _liveBlogButtonState.value = LiveBlogButtonState.Shown(newMomentsButtonMapper(false, count.value))
                }
            }
        }
    }

    /** Puts the moments after [momentDateTime] on top of the live blog and hides the button. */
    override fun onLiveBlogNewMomentsClicked(
        article: Article?,
        liveBlogId: String,
        momentDateTime: String,
        scope: CoroutineScope,
        onArticleUpdated: suspend (Article) -> Unit,
    ) {
        val shownButton = _liveBlogButtonState.value as? LiveBlogButtonState.Shown
        // Keeps the button shown as loading. The original is kept in shownButton so it can be put
        // back.
        shownButton?.let { _liveBlogButtonState.value = LiveBlogButtonState.Shown(it.viewData.copy(isLoading = true)) }
        loadMoments(article, liveBlogId, momentDateTime, LoadLiveBlogMomentType.Newer, scope, onArticleUpdated) { loaded, block ->
            _liveBlogButtonState.value = LiveBlogButtonState.Hidden
            // Loaded moments go first, and distinct keeps the first of equal moments. For example,
            // shown [m5, m4] and loaded [m7, m6, m5] give [m7, m6, m5, m4].
            block.copy(moments = (loaded.moments + block.moments).distinct())
        }.invokeOnCompletion {
            // A failed load leaves the button as it was, ready to try again.
            if (_liveBlogButtonState.value != LiveBlogButtonState.Hidden && shownButton != null) {
                // Also runs when no request was made because the article or block was missing, and
                // when the job was cancelled, since the button was not Hidden in those cases
                // either.
                _liveBlogButtonState.value = shownButton
            }
        }
    }

    /** Appends the moments before [momentDateTime] to the live blog. */
    override fun onLiveBlogOldMomentsClicked(
        article: Article?,
        liveBlogId: String,
        momentDateTime: String,
        scope: CoroutineScope,
        onArticleUpdated: suspend (Article) -> Unit,
    ) {
        // Older moments go after the shown ones. For example, [m5, m4] plus [m4, m3] gives [m5,
        // m4, m3], and hasMoreMoments then comes from the loaded page.
        loadMoments(article, liveBlogId, momentDateTime, LoadLiveBlogMomentType.Older, scope, onArticleUpdated) { loaded, block ->
            block.copy(moments = (block.moments + loaded.moments).distinct(), hasMoreMoments = loaded.hasMoreMoments)
        }
    }

    private fun loadMoments(
        article: Article?,
        liveBlogId: String,
        momentDateTime: String,
        type: LoadLiveBlogMomentType,
        scope: CoroutineScope,
        onArticleUpdated: suspend (Article) -> Unit,
        merge: (loaded: Block.LiveBlogBlock, shown: Block.LiveBlogBlock) -> Block.LiveBlogBlock,
    ): Job = scope.launch {
        // Stops before any request when the article is null or holds no block with this
        // liveBlogId.
        val shown = article?.liveBlogBlock(liveBlogId) ?: return@launch
        val result = getLiveBlogMomentsUseCase(liveBlogId, shown.blockId, momentDateTime, type)
        if (result is ResultOf.Success) {
            val merged = merge(result.value, shown)
            // Every body block equal to shown is replaced, and all other blocks keep their place.
            onArticleUpdated(article.copy(body = article.body.map { if (it == shown) merged else it }))
        }
    }

    private fun Article.liveBlogBlock(liveBlogId: String?): Block.LiveBlogBlock? =
        body.filterIsInstance<Block.LiveBlogBlock>().firstOrNull { liveBlogId == null || it.liveBlogId == liveBlogId }

    private companion object {
        /**
         * 30,000 ms, one count request every 30 seconds.
         */
        const val NEW_MOMENTS_POLL_MILLIS = 30_000L
    }
}
