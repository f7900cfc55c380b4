/*
 * Shows a one-shot snack bar in Compose by hosting an inflated Android layout in an AndroidView,
 * sliding it in and out with the style's animations and optionally wrapping it so it can be
 * swiped. Visibility lives in a single MutableTransitionState owned by the instance. Its target is
 * set to true at construction, flipped to false after the style's visible duration, and the
 * destroyed listener runs once the exit settles. A shared flag limits the created listener to the
 * first update of the inflated view.
 */
package nl.pellatix.edition.ui.components.snackbar

import android.view.View
import androidx.annotation.LayoutRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay
import nl.pellatix.ui.compose.ComposableScreen

class SnackBarComposable :
    ComposableScreen<SnackBarComposableStyle>(DefaultSnackBarComposableStyle) {

    private val visibleState = MutableTransitionState(false)

    init {
        // Starting at false with target true makes AnimatedVisibility play the enter animation on
        // first composition instead of appearing already shown.
        visibleState.targetState = true
    }

    /**
     * Held per instance, so calling SnackBar again on the same instance does not report creation a
     * second time.
     */
    private val wrapperViewCreatedState = mutableStateOf(false)

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun SwipeDismissibleSnackBar(
        @LayoutRes wrapperViewLayoutResource: Int,
        onWrapperViewCreatedListener: (View) -> Unit,
        onWrapperViewDestroyedListener: () -> Unit
    ) {
        val dismissState = rememberDismissState()

        // The empty background means swiping only moves the content; dismissState is not read
        // here, so a swipe neither changes visibleState nor calls the destroyed listener.
        SwipeToDismiss(
            state = dismissState,
            background = {},
            dismissContent = {
                SnackBar(
                    wrapperViewLayoutResource = wrapperViewLayoutResource,
                    onWrapperViewCreatedListener = onWrapperViewCreatedListener,
                    onWrapperViewDestroyedListener = onWrapperViewDestroyedListener
                )
            }
        )
    }

    @Composable
    fun SnackBar(
        @LayoutRes wrapperViewLayoutResource: Int,
        onWrapperViewCreatedListener: (View) -> Unit,
        onWrapperViewDestroyedListener: () -> Unit
    ) {
        val snackBarWrapperViewCreated by remember { mutableStateOf(wrapperViewCreatedState) }
        val visibleTransitionState by remember { mutableStateOf(visibleState) }

        AnimatedVisibility(
            visibleState = visibleTransitionState,
            enter = getStyle().snackBarEnterAnimation,
            exit = getStyle().snackBarExitAnimation
        ) {
            SnackBarContent(
                wrapperViewLayoutResource,
                snackBarWrapperViewCreated,
                onWrapperViewCreatedListener
            )
        }
        // Idle with current false means the exit has finished. At start, current is false but
        // target is true, so the state is not idle and this does not fire.
        if (visibleTransitionState.isIdle && !visibleTransitionState.currentState) {
            onWrapperViewDestroyedListener()
        }
        // Hide the snack bar again once the style's visible duration has passed
        val delayMillis = getStyle().snackBarVisibleMillis
        // The key changes when the enter animation settles, which cancels and restarts the timer.
        // For example, with a 300 ms enter and 4000 ms visible time, hiding begins at about 4300
        // ms.
        LaunchedEffect(visibleTransitionState.isIdle && visibleTransitionState.currentState) {
            delay(delayMillis)
            visibleTransitionState.targetState = false
        }
    }

    @Composable
    fun SnackBarContent(
        @LayoutRes wrapperViewLayoutResource: Int,
        wrapperViewCreatedState: MutableState<Boolean>,
        oWrapperViewCreatedListener: (View) -> Unit
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            AndroidView(
                factory = { context ->
                    View.inflate(context, wrapperViewLayoutResource, null)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                update = { view ->
                    if (!wrapperViewCreatedState.value) {
                        // Set before the listener runs, so later update passes skip it.
                        wrapperViewCreatedState.value = true
                        oWrapperViewCreatedListener(view)
                    }
                }
            )
        }
    }
}
