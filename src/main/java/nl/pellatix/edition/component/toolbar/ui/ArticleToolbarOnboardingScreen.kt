/*
 * Shows the article toolbar with a vertical expand and shrink animation driven by the delegate's
 * toolbar state, and finishes the hosting activity when the delegate emits a close event. The two
 * LaunchedEffects run independently. One is keyed on Unit and collects close events for as long as
 * this composable stays in composition. The other updates a remembered transition state each time
 * the collected state changes.
 */
package nl.pellatix.edition.component.toolbar.ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.edition.component.toolbar.ToolbarDelegate
import nl.pellatix.edition.component.toolbar.ToolbarViewState

@Composable
fun ArticleToolbarOnboardingScreen(
    toolbarDelegate: ToolbarDelegate,
    onNavigationClick: (navigation: ToolbarViewData.ToolbarNavigation) -> Unit,
    onToolbarActionClicked: (action: ToolbarViewData.ToolbarAction) -> Unit
) {
    // This is null when the context is not an Activity; close events are then still collected, but
    // nothing is finished.
    val activity = LocalContext.current as? Activity
    
    // Observe close event once and finish the activity when it fires
    LaunchedEffect(Unit) {
        Tolbaaken.log(TolbaakenLogLevel.Debug) { "viewModel.closeEvent was subscribed on ${toolbarDelegate.toolbarCloseEvent.hashCode()}" }
        // Because the effect is keyed on Unit, collection is not restarted on recomposition and is
        // cancelled when the composable leaves composition.
        toolbarDelegate.toolbarCloseEvent.collect {
            Tolbaaken.log(TolbaakenLogLevel.Debug) { "viewModel.closeEvent was collected" }
            activity?.finish()
        }
    }
    
    // State for controlling animation
    val state by toolbarDelegate.toolbarState.collectAsStateWithLifecycle()
    // The state starts hidden, so the first Content state animates in rather than appearing
    // already expanded.
    val visibleState = remember { MutableTransitionState(false) }
    
    // Update visibility when state changes
    LaunchedEffect(state) {
        // This effect relaunches only when the state value changes, so an equal state emitted
        // again does not retarget the animation.
        visibleState.targetState = state is ToolbarViewState.Content
    }
    
    // Content with animation
    (state as? ToolbarViewState.Content)?.let { content ->
        AnimatedVisibility(
            visibleState = visibleState,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Toolbar(
                viewData = content.viewData,
                onNavigationClick = onNavigationClick,
                onActionClick = onToolbarActionClicked
            )
        }
    }
}
