/*
 * Maps four Amalia event kinds onto MCDPGTrackingEvent, tagging each with a fixed type string:
 * Player, Interaction or Game.
 */
package nl.garnolin.mcdpg.amalia.tracking.ext

import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.game.destination.AmaliaGameDestinationPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.game.legacy.AmaliaLegacyGameTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent

fun AmaliaPlayerTrackingEvent.toMCDPGTrackingEvent(): MCDPGTrackingEvent {
    val eventName = this.name.eventName
    val eventOrigin = this.origin.name

    val eventType = "Player"

    return MCDPGTrackingEvent(eventName, eventType, eventOrigin, this.parameters)
}

fun AmaliaInteractionTrackingEvent.toMCDPGTrackingEvent(): MCDPGTrackingEvent {
    val eventName = this.name.value
    // Interaction uses value for both name and origin, whereas the other converters use eventName
    // and the origin's enum name.
    val eventOrigin = this.origin.value

    val eventType = "Interaction"

    return MCDPGTrackingEvent(eventName, eventType, eventOrigin, this.parameters)
}

fun AmaliaGameDestinationPlayerTrackingEvent.toMCDPGTrackingEvent(): MCDPGTrackingEvent {
    val eventName = this.name.eventName
    val eventOrigin = this.origin.name

    val eventType = "Game"

    // Copies parameters into a new HashMap so later edits to the source map don't reach this
    // event; the player and interaction converters share their map.
    return MCDPGTrackingEvent(eventName, eventType, eventOrigin, HashMap(this.parameters))
}

fun AmaliaLegacyGameTrackingEvent.toMCDPGTrackingEvent(): MCDPGTrackingEvent {
    val eventName = this.name.eventName
    val eventOrigin = this.origin.name

    // Shares the Game type with destination events, so only name and origin tell them apart.
    val eventType = "Game"

    return MCDPGTrackingEvent(eventName, eventType, eventOrigin, HashMap(this.parameters))
}
