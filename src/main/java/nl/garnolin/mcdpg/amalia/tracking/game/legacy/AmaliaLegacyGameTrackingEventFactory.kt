/*
 * Builds legacy game events from a game id and a session id, adding the fixed SDK version and, for
 * overlay play, a playback mode.
 */
package nl.garnolin.mcdpg.amalia.tracking.game.legacy

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

public class AmaliaLegacyGameTrackingEventFactory {

    public fun create(
        name: AmaliaLegacyGameTrackingEventName,
        origin: AmaliaTrackingEventOrigin,
        gameId: String,
        gameSessionId: String,
    ): AmaliaLegacyGameTrackingEvent {
        val parameters = mutableMapOf<String, String>().apply {
            this += "game_id" to gameId
            this += "game_sdk_version" to "2024.12.0"
            this += "game_session_id" to gameSessionId
            // Only the GameOverlay origin adds the playback mode, so other origins yield three
            // entries, and publication and variant ids are never set here.
            if (origin == AmaliaTrackingEventOrigin.GameOverlay) {
                this += "game_playback_mode" to "native-overlay"
            }
        }
        return AmaliaLegacyGameTrackingEvent(
            name = name,
            origin = origin,
            parameters = parameters
        )
    }
}
