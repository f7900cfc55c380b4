/*
 * Extends any Modifier with a chain that is applied only when the given condition is true.
 */
package nl.garnolin.mcdpg.amalia.common.compose.modifier

import androidx.compose.ui.Modifier

fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier = when (condition) {
    true -> then(modifier(Modifier))
    false -> this
}
