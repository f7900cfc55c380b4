/*
 * Builds destination-player events by collecting the identifiers it is given into a string
 * parameter map, then wrapping that map with the event name and origin.
 */
package nl.garnolin.mcdpg.amalia.tracking.game.destination

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

public class AmaliaGameDestinationPlayerTrackingEventFactory {

    public fun create(
        name: AmaliaGameDestinationPlayerTrackingEventName,
        origin: AmaliaTrackingEventOrigin,
        gamePublicationId: String,
        gameVariantId: String,
        gameId: String,
        gameSessionId: String,
    ): AmaliaGameDestinationPlayerTrackingEvent {
        val parameters = mutableMapOf<String, String>().apply {
            this += "game_publication_id" to gamePublicationId
            this += "game_variant_id" to gameVariantId
            this += "game_id" to gameId
            // The SDK version is a fixed string rather than an argument, so every event built here
            // carries the same value.
            this += "game_sdk_version" to "2024.12.0"
            this += "game_session_id" to gameSessionId
            // Playback mode is added only for the GamesDestinationPlayer origin, so any other
            // origin yields a map of five entries instead of six.
            if (origin == AmaliaTrackingEventOrigin.GamesDestinationPlayer) {
                this += "game_playback_mode" to "native-destination-player"
            }
        }
        return AmaliaGameDestinationPlayerTrackingEvent(
            name = name,
            origin = origin,
            parameters = parameters
        )
    }
}
