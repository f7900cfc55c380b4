/*
 * Holds a button title together with the shared article scope.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model

data class ArticleLiveButtonClickTrackingInfo(
    val buttonTitle: String,
    val scopeInfo: ArticleTrackingScopeInfo,
)
