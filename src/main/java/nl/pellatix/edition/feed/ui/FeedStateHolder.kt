/*
 * Contract a feed screen observes and drives: feed and more-button state, refresh and paywall
 * checks, and writable refreshing and header-hiding flags.
 */
package nl.pellatix.edition.feed.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

interface FeedStateHolder {
    val state: State<FeedState>
    val moreButtonState: State<FeedMoreButtonState>
    fun refresh(shouldScrollToTheTop: Boolean = false)
    fun verifyPayWall(shouldScrollToTheTop: Boolean = false)
    val isRefreshing: MutableState<Boolean>
    val forceHideHeaders: MutableState<Boolean>
}
