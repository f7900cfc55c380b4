package nl.pellatix.edition.ui.components.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Appends the chain that [modifier] builds when [condition] holds; otherwise the receiver is
 * returned unchanged. The block may read the theme, so it runs in composition.
 */
@Composable
fun Modifier.conditional(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.modifier()) else this
