package nl.pellatix.edition.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.pellatix.edition.data.bottombar.BottomBarItemDataSource
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem

class BottomTabBarConfigRepositoryImpl @Inject constructor(
    private val dataSource: BottomBarItemDataSource,
) : BottomTabBarConfigRepository {

    /**
     * Starts at the first tab until a selection is made.
     */
    private val selectedTabState: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Gets the items from the DataSource.
     *
     * @return a list of items.
     */
    override fun getItems(): List<BottomBarItem> {
        return dataSource.items
    }

    override fun getSelectedTabState(): StateFlow<Int> {
        // Exposed read-only so only setSelectedTabState can change the selection.
        return selectedTabState.asStateFlow()
    }

    override fun setSelectedTabState(selection: BottomBarSelection) {
        // An index is stored as given, without a range check against the items.
        if (selection is BottomBarSelection.Index) {
            selectedTabState.value = selection.value
        } else if (selection is BottomBarSelection.Type) {
            val index = getIndexByType(selection.value)
            // An item not present in the current items leaves the selection unchanged instead of
            // storing -1.
            if(index != -1) {
                selectedTabState.value = index
            }
        }
    }

    /**
     * Finds the index of the first item equal to the given one.
     *
     * @param type The item that will be used to find the index of.
     * @return The index of the item, or -1 if not found.
     */
    private fun getIndexByType(
        type: BottomBarItem
    ): Int = getItems().indexOfFirst { it == type }
}
