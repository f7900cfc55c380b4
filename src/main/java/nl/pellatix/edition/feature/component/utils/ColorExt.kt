/*
 * Colour helpers for teasers. They parse feed colour strings without throwing and pick readable
 * text on a background. They also adjust light backgrounds and dark text for dark mode, all
 * against one luminance threshold. The four teaser types share one private test for a parseable,
 * non-white background.
 */
package nl.pellatix.edition.feature.component.utils

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.edition.feed.domain.model.teaser.single.BasicTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.ColumnTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.PodcastTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.QuoteTeaser

/**
 * Luminance above this counts as light; exactly 0.5 counts as dark.
 */
private const val LIGHT_LUMINANCE = 0.5f

/**
 * A "#RRGGBB" or "#AARRGGBB" string as a colour; null for anything that does not parse.
 */
fun String.toSafeComposeColor(): Color? = runCatching { Color(AndroidColor.parseColor(this)) }.getOrNull()

/**
 * Text in this colour on [backgroundColor]: kept when light and dark differ enough, otherwise
 * black on a light background and white on a dark one.
 */
fun Color.fixTextColorWithBackground(backgroundColor: Color): Color {
    val backgroundIsLight = backgroundColor.luminance() > LIGHT_LUMINANCE
    val textIsLight = luminance() > LIGHT_LUMINANCE
    // Example: white text (luminance 1) on pale yellow has both colours light, so it returns
    // black. Dark text on a light background differs, so it falls to else and is kept.
    return when {
        backgroundIsLight == textIsLight && backgroundIsLight -> Color.Black
        // Both colours are dark here, so the text turns white.
        backgroundIsLight == textIsLight -> Color.White
        else -> this
    }
}

/**
 * A light background turns into [darkModeColor] in dark mode, so light text stays readable on it.
 */
fun Color.fixedBackgroundColor(darkModeColor: Color): Color =
    if (luminance() > LIGHT_LUMINANCE) darkModeColor else this

/**
 * A dark text colour turns white in dark mode.
 */
fun Color.fixedDarkModeTextColor(): Color =
    if (isDarkModeEnabled() && luminance() <= LIGHT_LUMINANCE) Color.White else this

/** A teaser has a background colour when one is set that parses and is not white. */
private fun String?.isBackgroundColor(): Boolean = this?.toSafeComposeColor()?.let { it != Color.White } ?: false

/**
 * A null, unparseable or pure white string gives false.
 */
fun BasicTeaser.hasBackgroundColor(): Boolean = backgroundColor.isBackgroundColor()

fun ColumnTeaser.hasBackgroundColor(): Boolean = backgroundColor.isBackgroundColor()

fun PodcastTeaser.hasBackgroundColor(): Boolean = backgroundColor.isBackgroundColor()

fun QuoteTeaser.hasBackgroundColor(): Boolean = backgroundColor.isBackgroundColor()
