/*
 * Holds a teaser's position, an id and title that may be null, and the article scope.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model

data class ArticleTeaserClickTrackingInfo(
    val position: Int,
    val teaserId: String?,
    val title: String?,
    val scopeInfo: ArticleTrackingScopeInfo,
)
