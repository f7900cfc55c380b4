/*
 * Turns an image teaser's gradient color and text position into a background gradient definition,
 * and maps alignment strings or PositionAlignment values to Compose TextAlign and Arrangement. The
 * gradient getter reads the teaser's float color components, packs them into an ARGB UInt and
 * makes a transparent copy. It then picks offsets and stops from position.verticalAlignment. The
 * four mappers are independent of each other, and each falls back to start alignment on null or
 * unknown input.
 */
package nl.pellatix.edition.feature.component.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.TextAlign
import nl.pellatix.bffsharedmobile.FeedItemModifier
import nl.pellatix.bffsharedmobile.argbToUInt
import nl.pellatix.edition.feed.domain.model.teaser.extra.Color
import nl.pellatix.edition.feed.domain.model.teaser.extra.ContentAlignment
import nl.pellatix.edition.feed.domain.model.teaser.extra.ImageTeaserText
import nl.pellatix.edition.feed.domain.model.teaser.extra.PositionAlignment

/**
 * Builds a start/end Offset pair where every coordinate defaults to 0, so a caller sets only the
 * single coordinate that should be infinite.
 */
private fun backgroundGradientOffset(
    xl: Float = 0f,
    yl: Float = 0f,
    xr: Float = 0f,
    yr: Float = 0f
) = Offset(xl, yl) to Offset(xr, yr)

val ImageTeaserText.backgroundGradient: AndroidViewModifier.BackgroundDefinition.Gradient?
    get() {
        // Yields null when no gradient color is set. Components in 0..1 are scaled to 0..255 and
        // truncated by toInt, so alpha 0.5 becomes 127.
        return this.gradientColorRgba?.let { teaserColor ->
            val gradientTop = argbToUInt(
                alpha = (teaserColor.alpha * 255f).toInt(),
                red = (teaserColor.red * 255f).toInt(),
                green = (teaserColor.green * 255f).toInt(),
                blue = (teaserColor.blue * 255f).toInt()
            )
            val gradientCenter = gradientTop
            // Keeps the same RGB with alpha 0, so the gradient fades to fully transparent.
            val gradientBottom = Color.argb(gradientCenter.toInt()).withAlpha(alpha = 0u)
            val verticalAlignment = this.position.verticalAlignment
            // Center and bottom text get start (0, infinity) and end (0, 0), while top text gets
            // start (0, 0) and end (0, infinity), so the opaque first stop sits at the text side
            // for non-centered text.
            val (start, end) =
                when (verticalAlignment) {
                    ContentAlignment.Center,
                    ContentAlignment.EndOrBottom -> backgroundGradientOffset(yl = Float.POSITIVE_INFINITY)
                    ContentAlignment.StartOrTop -> backgroundGradientOffset(yr = Float.POSITIVE_INFINITY)
                }
            // Centered text gets a symmetric band, transparent at 0 and 1 and opaque from 0.28 to
            // 0.72. Every other alignment fades linearly from opaque at 0 to transparent at 1.
            val stops =
                if (verticalAlignment == ContentAlignment.Center) {
                    listOf(
                        FeedItemModifier.BackgroundType.GradientStop(FeedItemModifier.NightModeAwareColor(gradientBottom), 0.0f),
                        FeedItemModifier.BackgroundType.GradientStop(FeedItemModifier.NightModeAwareColor(gradientCenter), 0.28f),
                        FeedItemModifier.BackgroundType.GradientStop(FeedItemModifier.NightModeAwareColor(gradientCenter), 0.72f),
                        FeedItemModifier.BackgroundType.GradientStop(FeedItemModifier.NightModeAwareColor(gradientBottom), 1.0f)
                    )
                } else {
                    listOf(
                        FeedItemModifier.BackgroundType.GradientStop(FeedItemModifier.NightModeAwareColor(gradientTop), 0.0f),
                        FeedItemModifier.BackgroundType.GradientStop(FeedItemModifier.NightModeAwareColor(gradientBottom), 1.0f)
                    )
                }
            return AndroidViewModifier.BackgroundDefinition.Gradient(
                startOffset = start,
                endOffset = end,
                colorStops = stops.map { it.location to androidx.compose.ui.graphics.Color(it.color.color.toInt()) }.toTypedArray()
            )
        }
    }

/**
 * Matching ignores case, and null counts as "LEFT". Any unrecognized string such as "justify" also
 * yields Start.
 */
fun String?.toTextAlign(): TextAlign {
    val value = this?.uppercase() ?: "LEFT"
    return when (value) {
        "LEFT" -> TextAlign.Start
        "CENTER" -> TextAlign.Center
        "RIGHT" -> TextAlign.End
        else -> TextAlign.Start
    }
}

/**
 * Uses the same case-insensitive matching as toTextAlign, with null and unknown values giving
 * Arrangement.Start.
 */
fun String?.toHorizontalArrangement(): Arrangement.Horizontal {
    val value = this?.uppercase() ?: "LEFT"
    return when (value) {
        "LEFT" -> Arrangement.Start
        "CENTER" -> Arrangement.Center
        "RIGHT" -> Arrangement.End
        else -> Arrangement.Start
    }
}

/**
 * Null and any value other than the three listed map to Arrangement.Start.
 */
fun PositionAlignment?.toHorizontalArrangement(): Arrangement.Horizontal {
    return when (this) {
        PositionAlignment.Left -> Arrangement.Start
        PositionAlignment.Center -> Arrangement.Center
        PositionAlignment.Right -> Arrangement.End
        else -> Arrangement.Start
    }
}

fun PositionAlignment?.toTextAlign(): TextAlign {
    return when (this) {
        PositionAlignment.Left -> TextAlign.Start
        PositionAlignment.Center -> TextAlign.Center
        PositionAlignment.Right -> TextAlign.End
        else -> TextAlign.Start
    }
}
