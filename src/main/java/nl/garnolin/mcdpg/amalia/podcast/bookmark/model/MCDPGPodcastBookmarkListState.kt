/*
 * Describes a bookmark list as loading or loaded; the sealed type lets a when over it be
 * exhaustive.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.model

public sealed interface MCDPGPodcastBookmarkListState {

    public object Loading : MCDPGPodcastBookmarkListState

    public data class Success(val value: List<MCDPGPodcastBookmark>) : MCDPGPodcastBookmarkListState
}
