/*
 * Bundles the bar's items, selected index and style, falling back to DefaultBottomBarStyle.
 */
package nl.pellatix.edition.ui.components.bottomnav

import androidx.compose.runtime.Immutable

@Immutable
data class BottomBarViewData(
    val items: List<BottomBarItem>,
    val selected: Int,
    val style: BottomBarStyle = DefaultBottomBarStyle
)
