/*
 * Supplies every default value from BottomBarStyle without overriding any.
 */
package nl.pellatix.edition.ui.components.bottomnav

internal object DefaultBottomBarStyle : BottomBarStyle
