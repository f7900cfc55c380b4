package nl.pellatix.edition.viewdata

import androidx.compose.ui.graphics.Color

/**
 * A [ViewDataColor] with explicit light and dark colors; the dark color defaults to the light one.
 */
data class RawColor(
    val light: Color,
    val dark: Color = light,
) : ViewDataColor
