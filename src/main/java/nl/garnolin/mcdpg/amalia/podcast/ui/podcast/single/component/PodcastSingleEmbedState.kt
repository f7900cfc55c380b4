/*
 * Holds raw inputs for a single podcast embed, such as position, duration and flags; only title,
 * subtitle and isBookmarkEnabled are visible outside the class.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import androidx.annotation.DrawableRes

/**
 * premiumResId has no default and must be given at construction.
 */
data class PodcastSingleEmbedState(
    @DrawableRes
    private val premiumResId: Int,
    val title: String? = null,
    val subtitle: String? = null,
    private val imageUrl: String? = null,
    private val bufferFraction: Float = 0f,
    private val positionMillis: Long = 0,
    private val durationMillis: Long = 0,
    private val isLive: Boolean = false,
    private val isPremium: Boolean = false,
    private val isFinished: Boolean = false,
    private val isBookmarked: Boolean = false,
    private val isSeekEnabled: Boolean = false,
    val isBookmarkEnabled: Boolean = false,
    private val playState: PlayState = PlayState.Idle
) {
    /**
     * The nested objects are singletons, so states compare by identity; Idle is the default.
     */
    interface PlayState {
        object Idle : PlayState
        object Loading : PlayState
        object Playing : PlayState
    }
}
