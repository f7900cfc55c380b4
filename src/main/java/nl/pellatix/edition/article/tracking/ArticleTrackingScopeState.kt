/*
 * Either Empty, or Scoped carrying the ArticleTrackingScopeInfo used for article tracking.
 */
package nl.pellatix.edition.article.tracking

import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleTrackingScopeInfo

sealed class ArticleTrackingScopeState {

    data object Empty : ArticleTrackingScopeState()

    data class Scoped(val scopeInfo: ArticleTrackingScopeInfo) : ArticleTrackingScopeState()
}
