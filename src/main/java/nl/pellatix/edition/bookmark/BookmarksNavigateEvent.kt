/*
 * Navigation requests the bookmarks screen emits: closing it, opening a teaser destination, or
 * starting login.
 */
package nl.pellatix.edition.bookmark

import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination

sealed class BookmarksNavigateEvent {
  data object Close : BookmarksNavigateEvent()
  data class Default(val listNavigation: TeaserDestination) : BookmarksNavigateEvent()
  data object Login : BookmarksNavigateEvent()
}
