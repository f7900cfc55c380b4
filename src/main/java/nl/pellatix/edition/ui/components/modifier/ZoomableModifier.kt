/*
 * Pinch-zoom and pan modifier. Each gesture scales the content, clamped between 1 and MAX_ZOOM,
 * and pans it while zoomed. The new values are snapped into Animatables that the graphics layer
 * reads. At 1x, moves are not consumed, so other handlers still get drags. After the fingers lift
 * it optionally snaps or animates back to 1x, and it reports each zoomed/unzoomed transition.
 */
package nl.pellatix.edition.ui.components.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import kotlinx.coroutines.launch

/**
 * Pinch to zoom (1x to [MAX_ZOOM]) and drag while zoomed. With [snapBack] the content returns to
 * its normal size when the fingers lift, animated when [zoomAnimateSnapBack] is set.
 * [onZoomChanged] hears when the content becomes zoomed or unzoomed.
 */
fun Modifier.zoomable(
    zoomAnimateSnapBack: Boolean,
    snapBack: Boolean,
    onZoomChanged: (isZoomed: Boolean) -> Unit,
): Modifier = composed {
    val scope = rememberCoroutineScope()
    // composed gives every element that uses the modifier its own scale and offsets.
    val scale = remember { Animatable(1f) }
    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }
    // Keyed on both flags, so changing either restarts the gesture handling with the new values.
    pointerInput(snapBack, zoomAnimateSnapBack) {
        awaitEachGesture {
            // Does not require an unconsumed down, so gestures still begin over children that
            // consumed the touch.
            awaitFirstDown(requireUnconsumed = false)
            // Starts from the current scale, so with snapBack off a gesture on already-zoomed
            // content counts as zoomed.
            var zoomed = scale.value > 1f
            do {
                val event = awaitPointerEvent()
                val zoom = event.calculateZoom()
                val pan = event.calculatePan()
                // The zoom factor multiplies the current scale; 4 times a 1.5 pinch gives 6, which
                // is clamped to 5.
                val newScale = (scale.value * zoom).coerceIn(1f, MAX_ZOOM)
                // Moves are consumed only while zoomed, so at 1x drags stay available to other
                // handlers.
                if (newScale > 1f && (zoom != 1f || pan != Offset.Zero)) {
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
                // The pointer scope cannot call other suspend functions, so the snaps run in the
                // composition's scope.
                scope.launch {
                    scale.snapTo(newScale)
                    // At 1x the offsets reset to 0, so unzoomed content always sits in its place.
                    offsetX.snapTo(if (newScale > 1f) offsetX.value + pan.x else 0f)
                    offsetY.snapTo(if (newScale > 1f) offsetY.value + pan.y else 0f)
                }
                if ((newScale > 1f) != zoomed) {
                    zoomed = newScale > 1f
                    onZoomChanged(zoomed)
                }
            } while (event.changes.any { it.pressed })
            // Nothing is reset if the gesture ended unzoomed, or when snapBack is off.
            if (snapBack && zoomed) {
                scope.launch {
                    if (zoomAnimateSnapBack) {
                        launch { offsetX.animateTo(0f) }
                        launch { offsetY.animateTo(0f) }
                        // The offsets animate in child coroutines in parallel with the scale.
                        scale.animateTo(1f)
                    } else {
                        offsetX.snapTo(0f)
                        offsetY.snapTo(0f)
                        scale.snapTo(1f)
                    }
                    // Reported after the scale has reached 1, or at once when snapping.
                    onZoomChanged(false)
                }
            }
        }
    }.graphicsLayer {
        // Reading the Animatables inside the layer block redraws the layer when they change,
        // without recomposing.
        scaleX = scale.value
        scaleY = scale.value
        translationX = offsetX.value
        translationY = offsetY.value
    }
}

/**
 * The largest scale a pinch can reach, five times the normal size.
 */
private const val MAX_ZOOM = 5f
