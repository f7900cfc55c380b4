/*
 * Holds the names of events enabled for tracking; by default the list is empty.
 */
package be.pellatix.advertising.banner.base.model

data class Tracking(
    val enabledEvents: List<String> = Tracking.defaultEnabledEvents,
) {
    companion object {
        private val defaultEnabledEvents: List<String> = emptyList()
    }
}
