/*
 * Pairs a ViewDataString with a ResponsiveTextStyle in one immutable value.
 */
package nl.pellatix.edition.ui.components.system

import nl.pellatix.edition.viewdata.ViewDataString

data class StyleableViewDataString(
    val text: ViewDataString,
    val style: ResponsiveTextStyle,
)
