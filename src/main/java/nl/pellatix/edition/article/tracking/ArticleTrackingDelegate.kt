/*
 * Declares the tracking calls the article screen makes. In the shown implementation,
 * article-scoped events are sent only after onArticleLoaded has supplied a scope.
 */
package nl.pellatix.edition.article.tracking

import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction
import nl.pellatix.edition.article.presentation.ui.analytics.ArticleLastVisibleElement

/**
 * The article screen's tracking, which its view model hands to this delegate.
 */
interface ArticleTrackingDelegate {
    /**
     * Can be called on every load; only the first call tracks a screen view.
     */
    fun onArticleLoaded(article: Article)
    fun trackLiveBlogButtonClick(buttonTitle: String)
    suspend fun trackTeaserClick(article: Article, teaserClick: ArticleInteraction.OnTeaserClick)
    fun trackAuthorClick(name: String)
    fun trackArticleLeaveEvent(lastVisibleElement: ArticleLastVisibleElement)
}
