/*
 * The live blog operations the article view model delegates. Each one takes the caller's scope,
 * and the loaders return the updated article through onArticleUpdated rather than keeping it.
 */
package nl.pellatix.edition.article.presentation.live

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.model.button.LiveBlogButtonState

/**
 * Keeps an article's live blog up to date: watches for new moments (offering them through
 * [liveBlogButtonState]) and loads newer or older moments into the article on request.
 */
interface LiveBlogMomentsDelegate {
    /**
     * Read-only; only the implementation changes it.
     */
    val liveBlogButtonState: StateFlow<LiveBlogButtonState>

    /** Starts (or restarts) watching the live blog of [article] for new moments, in [scope]. */
    fun onArticleUpdated(article: Article, scope: CoroutineScope)

    /**
     * Loads moments newer than momentDateTime into the live blog with liveBlogId. A null article,
     * or an article without that live blog, leads to no request.
     */
    fun onLiveBlogNewMomentsClicked(
        article: Article?,
        liveBlogId: String,
        momentDateTime: String,
        scope: CoroutineScope,
        onArticleUpdated: suspend (Article) -> Unit,
    )

    /**
     * Loads moments older than momentDateTime, with the same null and missing-block handling as
     * for new moments.
     */
    fun onLiveBlogOldMomentsClicked(
        article: Article?,
        liveBlogId: String,
        momentDateTime: String,
        scope: CoroutineScope,
        onArticleUpdated: suspend (Article) -> Unit,
    )
}
