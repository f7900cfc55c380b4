/*
 * Value holder that pairs a legacy game event name and origin with its string parameters, as built
 * by AmaliaLegacyGameTrackingEventFactory.
 */
package nl.garnolin.mcdpg.amalia.tracking.game.legacy

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

public data class AmaliaLegacyGameTrackingEvent(
    val name: AmaliaLegacyGameTrackingEventName,
    val origin: AmaliaTrackingEventOrigin,
    val parameters: Map<String, String>
)
