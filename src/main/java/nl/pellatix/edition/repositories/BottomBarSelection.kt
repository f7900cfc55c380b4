/*
 * Names a tab either by its position, unchecked here, or by its BottomBarItem; a when over it
 * covers both.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem

/**
 * A bottom bar tab to select, by its position or by its item.
 */
sealed class BottomBarSelection {
    data class Index(val value: Int) : BottomBarSelection()
    data class Type(val value: BottomBarItem) : BottomBarSelection()
}
