/*
 * Returns a copy of a TextStyle with the given line-break strategy, Paragraph by default, and
 * automatic hyphenation switched on or off.
 */
package nl.pellatix.ui.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak

fun TextStyle.softHyphens(
    enabled: Boolean = true,
    lineBreak: LineBreak = LineBreak.Paragraph
): TextStyle = copy(
    lineBreak = lineBreak,
    hyphens = if (enabled) Hyphens.Auto else Hyphens.None
)
