/*
 * Models the article screen as exactly one state: loading, an error to show, article content with
 * pay walls and scroll behavior, or blocked content.
 */
package nl.pellatix.edition.article.model

import nl.pellatix.edition.temptation.domain.model.PayWall
import nl.pellatix.edition.ui.components.error.ErrorViewData

sealed class ArticleViewState {
    data object Loading: ArticleViewState()
    data class Error(val error: ErrorViewData): ArticleViewState()
    data class Content(
        val article: ArticleViewData,
        val payWalls: List<PayWall>,
        val loadMoreScrollBehavior: ArticleLoadMoreScrollBehavior,
    ): ArticleViewState()

    /**
     * Holds only pay walls and no article, so nothing of the article can be drawn.
     */
    data class BlockedContent(
        val payWalls: List<PayWall>
    ): ArticleViewState()


}
