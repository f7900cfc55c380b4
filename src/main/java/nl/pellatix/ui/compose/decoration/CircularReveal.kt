/*
 * Modifiers that reveal content through a growing circular clip. The Boolean overload animates a
 * progress value between 0 and 1 over the given duration and passes it as State to the second
 * overload. That overload clips drawing to a circle centred on revealFrom, read as a fraction of
 * the layout size. Its radius is the distance from that centre to the farthest corner, scaled by
 * progress.
 */
package nl.pellatix.ui.compose.decoration

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.debugInspectorInfo
import kotlin.math.sqrt

/**
 * Circular reveal animation
 *
 * @param visible true when content is visible and false - otherwise
 * @param revealFrom origin point form reveal is starting.
 * @param durationMilliseconds milliseconds for animation.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.circularReveal(
    visible: Boolean,
    revealFrom: Offset,
    durationMilliseconds: Int
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "circularReveal"
        properties["visible"] = visible
        properties["revealFrom"] = revealFrom
    },
    factory = {
        val circularRevealProgress = animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(durationMilliseconds),
            label = "circular reveal"
        )
        circularReveal(circularRevealProgress, revealFrom)
    }
)

/**
 * Circular reveal animation
 *
 * @param revealFrom origin point from reveal is starting.
 * @param transitionProgress progress of animation
 */
fun Modifier.circularReveal(
    transitionProgress: State<Float>,
    revealFrom: Offset,
): Modifier = drawWithCache {
    // Reading transitionProgress.value in this cache block makes Compose rebuild the path on every
    // progress change as well as on resize.
    val path = Path()
    path.addOval(
        Rect(
            center = revealFrom.mapTo(size),
            radius = calculateRadius(revealFrom, size) * transitionProgress.value
        )
    )
    // Intersect keeps only content inside the circle; at progress 0 the radius is 0 and nothing
    // shows.
    onDrawWithContent {
        clipPath(path, clipOp = ClipOp.Intersect) {
            this@onDrawWithContent.drawContent()
        }
    }
}

/**
 * Turns a fractional point into pixels, e.g. (0.25, 0.5) in 200x100 gives (50, 50).
 */
private fun Offset.mapTo(size: Size): Offset =
    Offset(x = x * size.width, y = y * size.height)

/**
 * Returns the distance to the farthest corner so that progress 1 covers the whole area. For (0.25,
 * 0.5) in 200x100: x gives (1-0.25)*200=150, y gives (1-0.5)*100=50, so the radius is
 * sqrt(150²+50²)≈158.1.
 */
private fun calculateRadius(normalizedOrigin: Offset, size: Size): Float {
    val width: Float = size.width
    val height: Float = size.height
    // Calculate the max radius needed.
    val distanceX = if (normalizedOrigin.x > 0.5f) {
        // Past the middle, the left edge is farther away, at distance x times the width.
        normalizedOrigin.x
    } else {
        1 - normalizedOrigin.x
    } * width
    val distanceY = if (normalizedOrigin.y > 0.5f) {
        normalizedOrigin.y
    } else {
        1 - normalizedOrigin.y
    } * height
    // The combined horizontal and vertical distances give the diagonal to that corner.
    return sqrt(distanceX * distanceX + distanceY * distanceY)
}
