/*
 * Sealed set of named theme colors, such as ForegroundPrimary.
 */
package nl.pellatix.edition.viewdata

sealed class ThemeColor : ViewDataColor {
    data object ForegroundPrimary : ThemeColor()
}
