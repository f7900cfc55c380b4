/*
 * Compose navigation host that animates between backstack tops. On each new top entry,
 * AnimatedContent runs the transition lambda. That lambda wraps its AnimatedContentTransitionScope
 * in AnimatedNavTransitionScope, so a NavTransitionSpec can slide content without knowing the
 * entry type. It then asks the spec for a ContentTransform built from the backstack's last action
 * and the two destinations. Each entry's content sits inside a saveable state provider keyed by
 * its NavId string.
 */
package dev.belritec.navigation.reimagined

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.unit.IntOffset

/**
 * What a [NavTransitionSpec] can build its transition from.
 */
interface NavTransitionScope {
    fun slideIntoContainer(
        towards: AnimatedContentTransitionScope.SlideDirection,
        animationSpec: FiniteAnimationSpec<IntOffset>,
    ): EnterTransition

    fun slideOutOfContainer(
        towards: AnimatedContentTransitionScope.SlideDirection,
        animationSpec: FiniteAnimationSpec<IntOffset>,
    ): ExitTransition
}

/**
 * Chooses how the host animates from one destination to the next.
 */
interface NavTransitionSpec<T> {
    /**
     * Declared on NavTransitionScope so implementations can call the slide builders directly.
     */
    fun NavTransitionScope.getContentTransform(action: NavAction, from: T, to: T): ContentTransform
}

/**
 * Shows the top destination of the [controller]'s backstack with [contentSelector], animating each
 * change with [transitionSpec]. Each entry keeps its saveable state while it is on the backstack.
 */
@Composable
fun <T> AnimatedNavHost(
    controller: NavController<T>,
    transitionSpec: NavTransitionSpec<T>,
    contentSelector: @Composable (T) -> Unit,
) {
    val backstack = controller.backstack
    // An empty backstack renders nothing, with no transition.
    val topEntry = backstack.entries.lastOrNull() ?: return
    val stateHolder = rememberSaveableStateHolder()
    AnimatedContent(
        targetState = topEntry,
        transitionSpec = {
            val scope = AnimatedNavTransitionScope(this)
            with(transitionSpec) {
                // Reads the backstack when the transition is built; the top entry has just
                // changed, so action tells whether it was a Navigate or a Pop.
                scope.getContentTransform(controller.backstack.action, initialState.destination, targetState.destination)
            }
        },
        label = "AnimatedNavHost",
    ) { entry ->
        stateHolder.SaveableStateProvider(entry.id.value) {
            // State is keyed by the entry's id, not its destination, so two entries with equal
            // destinations keep separate state.
            contentSelector(entry.destination)
        }
    }
}

/**
 * Forwards the two slide builders to the Compose scope it was created with.
 */
private class AnimatedNavTransitionScope<S>(
    private val scope: AnimatedContentTransitionScope<S>,
) : NavTransitionScope {
    override fun slideIntoContainer(
        towards: AnimatedContentTransitionScope.SlideDirection,
        animationSpec: FiniteAnimationSpec<IntOffset>,
    ): EnterTransition = scope.slideIntoContainer(towards, animationSpec)

    override fun slideOutOfContainer(
        towards: AnimatedContentTransitionScope.SlideDirection,
        animationSpec: FiniteAnimationSpec<IntOffset>,
    ): ExitTransition = scope.slideOutOfContainer(towards, animationSpec)
}
