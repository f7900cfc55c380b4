/*
 * Lists every navigation request a feed screen can raise. The data objects carry no payload. Each
 * data class carries what its target needs: an id, a URL, a game overlay, or a list id with title
 * and list flag.
 */
package nl.pellatix.edition.feed.ui

import nl.pellatix.edition.navigation.model.GameOverlay

sealed class FeedNavigateEvent {
    data object Back : FeedNavigateEvent()
    data object Close : FeedNavigateEvent()
    data object UpdateApp : FeedNavigateEvent()
    data object Settings : FeedNavigateEvent()
    data object Search : FeedNavigateEvent()

    data class Article(val id: String) : FeedNavigateEvent()
    data class Dossier(val url: String) : FeedNavigateEvent()
    data class Url(val url: String) : FeedNavigateEvent()
    data class Game(val gameOverlay: GameOverlay) : FeedNavigateEvent()
    data class Feed(val listId: String, val title: String, val isList: Boolean) :
        FeedNavigateEvent()

    data class Podcast(val id: String) : FeedNavigateEvent()
}
