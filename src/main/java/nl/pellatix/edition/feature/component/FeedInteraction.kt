/*
 * Teaser clicks carry a destination id or url, tracking data and a nullable read-history key.
 * Header, list and load-more cases carry tracking data but no key, and a podcast click carries
 * only its id.
 */
package nl.pellatix.edition.feature.component

import nl.pellatix.edition.game.domain.GameId

/**
 * What a reader did in a feed; the feed's view model turns each into navigation and tracking.
 * [trackingData] holds the teaser's tracking parameters; [readHistoryKey] marks the item as read.
 */
sealed class FeedInteraction {
    /**
     * Built by getFeedInteraction from an article destination's short id.
     */
    data class ArticleClick(
        val articleId: String,
        val trackingData: Map<String, String>,
        val readHistoryKey: String?,
    ) : FeedInteraction()

    /**
     * url is the dossier destination's external url.
     */
    data class DossierClick(
        val url: String,
        val trackingData: Map<String, String>,
        val readHistoryKey: String?,
    ) : FeedInteraction()

    /**
     * url is the url destination's external url.
     */
    data class UrlClick(
        val url: String,
        val trackingData: Map<String, String>,
        val readHistoryKey: String?,
    ) : FeedInteraction()

    /**
     * Game destinations pass their GameId unchanged.
     */
    data class GameClick(
        val gameId: GameId,
        val trackingData: Map<String, String>,
        val readHistoryKey: String?,
    ) : FeedInteraction()

    /**
     * The only case with no tracking data and no read-history key.
     */
    data class PodcastClick(val podcastId: String) : FeedInteraction()

    /** A section header: opens the section's own feed. */
    data class FeedClick(
        val title: String?,
        val feedId: String,
        val trackingData: Map<String, String>,
    ) : FeedInteraction()

    /** A list teaser's header: opens the list feed. */
    data class ListClick(
        val title: String?,
        val listId: String,
        val trackingData: Map<String, String>,
    ) : FeedInteraction()

    /** The "more" button under a section or list: loads the teasers from [startPosition] on. */
    data class LoadMoreList(
        val listName: String,
        val startPosition: Int,
        val trackingData: Map<String, String>,
    ) : FeedInteraction()
}
