/*
 * Holds the last visible block's index and id, the total element count and the article scope.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model

data class ArticleLeaveTrackingInfo(
    val totalElements: Int,
    val lastVisibleBlockIndex: Int,
    val lastVisibleBlockId: String,
    val scopeInfo: ArticleTrackingScopeInfo,
)
