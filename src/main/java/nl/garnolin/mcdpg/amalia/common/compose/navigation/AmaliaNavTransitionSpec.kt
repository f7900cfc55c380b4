/*
 * Builds a navigation transition in which the entering and leaving screens slide in the same
 * direction together. Pop actions slide toward the end edge and all other actions toward the start
 * edge. The returned spec takes the slide animation spec as a parameter, which defaults to a
 * standard tween.
 */
package nl.garnolin.mcdpg.amalia.common.compose.navigation

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import dev.belritec.navigation.reimagined.NavAction
import dev.belritec.navigation.reimagined.NavTransitionScope
import dev.belritec.navigation.reimagined.NavTransitionSpec

object AmaliaNavTransitionSpec {
    fun <T> get(
        animationSpec: FiniteAnimationSpec<IntOffset> = tween()
    ): NavTransitionSpec<T> = object : NavTransitionSpec<T> {
        override fun NavTransitionScope.getContentTransform(
            action: NavAction,
            from: T,
            to: T
        ): ContentTransform {
            val direction = when (action) {
                // End and Start follow layout direction, so in right-to-left layouts the slide is
                // mirrored.
                NavAction.Pop -> AnimatedContentTransitionScope.SlideDirection.End
                else -> AnimatedContentTransitionScope.SlideDirection.Start
            }

            // Both halves share one direction and animation spec, so the screens move in step.
            return slideIntoContainer(direction, animationSpec) togetherWith
                slideOutOfContainer(direction, animationSpec)
        }
    }
}
