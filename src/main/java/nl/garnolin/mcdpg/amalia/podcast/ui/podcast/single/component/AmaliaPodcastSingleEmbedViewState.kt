/*
 * Immutable view state for one podcast embed, bundling display text, thumbnail, seekbar state,
 * playback flags and optional bookmark data; raw millisecond values stay private and are exposed
 * only as formatted strings.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state.SeekbarViewState
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.podcast.ui.R

data class AmaliaPodcastSingleEmbedViewState(

    val title: String? = null,
    val subtitle: String? = null,
    val thumbnailUrl: String? = null,
    private val timePositionMillis: Long = 0,
    private val durationMillis: Long = 0,
    val seekbar: SeekbarViewState = SeekbarViewState(),

    val isLive: Boolean = false,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingAuthGate: Boolean = false,
    val isFinished: Boolean = false,
    val isPremiumContent: Boolean = false,
    val premiumIndicator: Int = 0,
    val liveIndicatorText: String = "",
    val bookmarkState: BookmarkState? = null
) {

    /**
     * Computed in the constructor, so each copy() with a new millisecond value yields a freshly
     * formatted string.
     */
    val timePosition: String = timePositionMillis.toHHmSS()

    val durationText: String = durationMillis.toHHmSS()

    /**
     * Its defaults describe an item that is not bookmarked and shows the add-bookmark drawable.
     */
    data class BookmarkState(
        val isBookmarked: Boolean = false,
        val image: Int = R.drawable.mcdpg_ic_podcast_bookmark_add,
        val text: String = ""
    )
}
