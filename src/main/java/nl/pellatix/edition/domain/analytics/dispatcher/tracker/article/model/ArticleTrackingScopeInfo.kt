/*
 * Shared context held by each of the other four tracking models: screen name, page view id and
 * live flag are required, while the content fields, read count and source brand may be null.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model

data class ArticleTrackingScopeInfo(
    val screenName: String,
    val contentId: String?,
    val contentSection: String?,
    val contentTitle: String?,
    val pageViewId: String,
    val readCount: Int?,
    val isLive: Boolean,
    val sourceBrand: String?,
)
