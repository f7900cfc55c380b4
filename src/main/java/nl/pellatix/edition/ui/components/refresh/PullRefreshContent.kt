/*
 * Wraps composable content in a full-size box that calls the given callback when the user pulls
 * down, and shows a spinner over the content's top centre.
 */
package nl.pellatix.edition.ui.components.refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshContent(
    modifier: Modifier,
    isRefreshing: Boolean,
    onPullRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    val state = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onPullRefresh)
    Box(
        modifier = modifier
            .pullRefresh(state)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        content()
        // Emitted after content so it draws on top; it shows while the caller's isRefreshing is
        // true, so the caller must clear it.
        PullRefreshIndicator(isRefreshing, state, Modifier.align(Alignment.TopCenter))
    }
}
