/*
 * Identifies a tracked list and its label; the per-slug variants build their label by appending
 * the slug.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

sealed class TrackingListType(val value: String) {
    object RecentlyPlayed : TrackingListType("game-recently-played")
    /**
     * Data class, so equal slugs compare equal in indexOf.
     */
    data class Featured(private val slug: String) : TrackingListType("game-featured_$slug")
    data class Playlist(private val slug: String) : TrackingListType("game-list_$slug")
    data class Bundle(private val slug: String) : TrackingListType("game-bundle_$slug")
    object NewsList : TrackingListType("game-news-list")
}
