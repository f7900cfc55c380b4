/*
 * Holds one player event as its name, its origin and its flat string parameters.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

data class AmaliaPlayerTrackingEvent(
    val name: AmaliaPlayerTrackingEventName,
    val origin: AmaliaTrackingEventOrigin,
    val parameters: HashMap<String, String>
)
