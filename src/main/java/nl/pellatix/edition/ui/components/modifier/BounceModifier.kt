/*
 * Compose modifiers that shrink an element while it is pressed. An animated scale is applied in a
 * graphics layer, so the drawn size changes but the layout does not. The clickable variants share
 * one interaction source between the click handling and the press state, so pressing drives the
 * bounce.
 */
package nl.pellatix.edition.ui.components.modifier

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The element shrinks to 97 percent, so a 100 dp card draws at 97 dp while held.
 */
private const val PRESSED_SCALE = 0.97f
/**
 * Icons shrink further, to 85 percent, so a small target still shows the press.
 */
private const val PRESSED_ICON_SCALE = 0.85f

/**
 * Shrinks the element to [scale] while [isPressed], and springs back on release.
 */
@Composable
fun Modifier.bounceEffect(isPressed: Boolean, scale: Float = PRESSED_SCALE): Modifier {
    // The target switches between scale and 1, and the animation moves toward it from its current
    // value.
    val animatedScale by animateFloatAsState(targetValue = if (isPressed) scale else 1f, label = "bounce")
    // A graphics-layer scale changes only drawing, so neighbours do not move while the element
    // bounces.
    return graphicsLayer {
        scaleX = animatedScale
        scaleY = animatedScale
    }
}

/**
 * Clickable with the given [indication] (none by default); the element bounces (shrinks to
 * [scale]) while it is pressed.
 */
@Composable
fun Modifier.clickableWithBounce(
    scale: Float = PRESSED_SCALE,
    enabled: Boolean = true,
    indication: Indication? = null,
    onClick: () -> Unit,
): Modifier {
    // The same source goes to clickable below, so its presses are the ones collected here.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    return bounceEffect(isPressed, scale)
        .clickable(interactionSource = interactionSource, indication = indication, enabled = enabled, onClick = onClick)
}

/**
 * A toolbar icon's click: an unbounded ripple and a deeper bounce.
 */
@Composable
fun Modifier.clickableIconWithBounce(onClick: () -> Unit): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    return bounceEffect(isPressed, PRESSED_ICON_SCALE)
        .clickable(interactionSource = interactionSource, indication = ripple(bounded = false), onClick = onClick)
}
