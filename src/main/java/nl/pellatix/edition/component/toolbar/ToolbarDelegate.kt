package nl.pellatix.edition.component.toolbar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Toolbar state is a StateFlow so collectors always get a current value; close events are a plain
 * Flow.
 */
interface ToolbarDelegate {

    /**
     *  used to register for toolbar close events
     */
    val toolbarCloseEvent: Flow<Unit>

    /**
     * exposes the [ToolbarViewState]
     */
    val toolbarState: StateFlow<ToolbarViewState>
}
