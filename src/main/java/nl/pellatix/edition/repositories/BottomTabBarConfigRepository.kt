package nl.pellatix.edition.repositories

import kotlinx.coroutines.flow.StateFlow
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem

/**
 * Provides configuration and access to the bottom tab bar.
 */
interface BottomTabBarConfigRepository {
    /**
     * Get the tab items that define the labels and icons.
     */
    fun getItems(): List<BottomBarItem>

    /**
     * State provider for the selected tab.
     */
    fun getSelectedTabState(): StateFlow<Int>

    /**
     * Sets the selected tab, either by index or by item.
     */
    fun setSelectedTabState(selection: BottomBarSelection)
}
