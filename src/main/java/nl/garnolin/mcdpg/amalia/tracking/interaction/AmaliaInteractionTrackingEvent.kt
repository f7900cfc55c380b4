/*
 * Holds one interaction event as made by the builder: its name, its origin and its flat string
 * parameters.
 */
package nl.garnolin.mcdpg.amalia.tracking.interaction

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

data class AmaliaInteractionTrackingEvent internal constructor(
    val name: AmaliaInteractionTrackingEventName,
    val origin: AmaliaTrackingEventOrigin,
    val parameters: HashMap<String, String>
)
