/*
 * Holds the fixed display and progress values for one podcast playlist entry; as a data class,
 * entries compare by value.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model

internal data class AmaliaPodcastPlaylistItemData(
    val index: Int,
    val mcId: String,
    val title: String,
    val lengthText: String,
    val dateText: String,
    val lastModified: Long,
    val isCompleted: Boolean,
    val playthroughFraction: Float,
    val isPremium: Boolean,
)
