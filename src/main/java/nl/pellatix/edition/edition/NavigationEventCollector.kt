/*
 * Adapts a callback into a flow collector, so collecting a navigation event flow passes each event
 * straight to the callback.
 */
package nl.pellatix.edition.edition

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEventCollector(
    private val onNavigationEvent: (EditionNavigateEvent) -> Unit,
) : FlowCollector<EditionNavigateEvent> {
    override suspend fun emit(value: EditionNavigateEvent) {
        onNavigationEvent(value)
    }
}
