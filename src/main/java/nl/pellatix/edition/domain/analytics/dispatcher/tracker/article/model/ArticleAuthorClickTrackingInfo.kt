/*
 * Holds an author name together with the shared article scope.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model

data class ArticleAuthorClickTrackingInfo(
    val name: String,
    val scopeInfo: ArticleTrackingScopeInfo,
)
