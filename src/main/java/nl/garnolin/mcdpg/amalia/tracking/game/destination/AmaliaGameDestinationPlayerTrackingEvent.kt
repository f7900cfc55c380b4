/*
 * Value holder that pairs a destination-player event name and origin with its string parameters,
 * as built by AmaliaGameDestinationPlayerTrackingEventFactory.
 */
package nl.garnolin.mcdpg.amalia.tracking.game.destination

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

public data class AmaliaGameDestinationPlayerTrackingEvent(
    val name: AmaliaGameDestinationPlayerTrackingEventName,
    val origin: AmaliaTrackingEventOrigin,
    val parameters: Map<String, String>
)
