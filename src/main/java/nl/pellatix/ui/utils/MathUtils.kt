/*
 * Linear interpolation helpers for numbers and colours, plus rectangle growing and shrinking. The
 * Pair and Compose Color variants delegate to the two weightedAverage overloads, and deflate
 * delegates to inflate.
 */
package nl.pellatix.ui.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Weight 0 returns num1 and weight 1 returns num2; for example 10 and 20 at weight 0.25 give
 * 10*0.75 + 20*0.25 = 12.5.
 */
fun <T : Number> weightedAverage(num1: T, num2: T, @FloatRange weight: Float): Float {
    return num1.toFloat() * (1f - weight) + num2.toFloat() * weight
}

fun <T : Number> Pair<T, T>.byWeight(weight: Float): Float {
    return weightedAverage(first, second, weight)
}

fun weightedAverage(@ColorInt color1: Int, @ColorInt color2: Int, @FloatRange weight: Float): Int {
    val inverseWeight = 1f - weight
    // Each ARGB channel is blended on its own and truncated by toInt, so alpha 255 and 0 at weight
    // 0.5 give 127.5, stored as 127.
    return Color.argb(
        (Color.alpha(color1) * inverseWeight + Color.alpha(color2) * weight).toInt(),
        (Color.red(color1) * inverseWeight + Color.red(color2) * weight).toInt(),
        (Color.green(color1) * inverseWeight + Color.green(color2) * weight).toInt(),
        (Color.blue(color1) * inverseWeight + Color.blue(color2) * weight).toInt()
    )
}

fun Pair<ComposeColor, ComposeColor>.byWeight(weight: Float): ComposeColor {
    return ComposeColor(weightedAverage(first.toArgb(), second.toArgb(), weight))
}

/**
 * The vertical delta moves top and bottom, and the horizontal delta moves left and right, so a
 * 10-by-10 rect inflated by (2, 3) becomes 16 wide and 14 tall.
 */
fun Rect.inflate(verticalDelta: Float, horizontalDelta: Float): Rect {
    return Rect(
        left - horizontalDelta,
        top - verticalDelta,
        right + horizontalDelta,
        bottom + verticalDelta
    )
}

fun Rect.deflate(verticalDelta: Float, horizontalDelta: Float): Rect {
    return inflate(-verticalDelta, -horizontalDelta)
}
