/*
 * Holds per-size text styles: medium defaults to compact, and expanded defaults to medium.
 */
package nl.pellatix.edition.ui.components.system

import androidx.compose.ui.text.TextStyle

data class ResponsiveTextStyle(
    val compact: TextStyle,
    val medium: TextStyle = compact,
    val expanded: TextStyle = medium,
)
