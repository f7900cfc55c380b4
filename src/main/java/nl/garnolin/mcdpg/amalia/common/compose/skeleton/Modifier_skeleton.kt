package nl.garnolin.mcdpg.amalia.common.compose.skeleton

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Draws a skeleton screen placeholder over the current Composable, and hides any other drawn UI if [isVisible]
 *
 * @param shape The [Shape] of the drawable area
 * @param backgroundColor The background color of the drawable area
 * @param highlightColor The color of the shimmering that runs over [backgroundColor]
 * @param isVisible Defines whether to draw the *skeleton* or not
 * @param conditionalModification An *optional* modification of this modifier. Returning a [Modifier] from this block, will replace the resulting [Modifier]
 */
@Suppress("LAMBDA_IS_NOT_LAST_PARAMETER")
fun Modifier.skeleton(
    shape: Shape = RoundedCornerShape(5.dp),
    backgroundColor: Color,
    highlightColor: Color,
    isVisible: Boolean,
    conditionalModification: (Modifier.() -> Modifier)? = null,
): Modifier = if (isVisible) {
    // Clears the content description while the placeholder shows, so accessibility services don't
    // announce an empty or half-loaded element.
    semantics {
        contentDescription = ""
    }
        .placeholder(
            visible = isVisible,
            color = backgroundColor,
            shape = shape,
            highlight = PlaceholderHighlight.shimmer(highlightColor = highlightColor),
        )
        .let { placeholderModifier ->
            conditionalModification?.invoke(placeholderModifier) ?: placeholderModifier
        }
} else {
    // When not visible, the receiver is returned untouched and conditionalModification is never
    // applied.
    this
}
