/*
 * Decodes a JSON string into a ReceivableGameEvent with the injected Json format; any decoding
 * failure is logged with the raw input and becomes ReceivableGameEvent.Unknown, so decoding errors
 * never reach the caller.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.event

import kotlinx.serialization.json.Json

import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.ReceivableGameEvent
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Maps (partial) JSON objects to [ReceivableGameEvent] instances.
 */
internal class ReceivableGameEventMapper(
    private val json: Json,
) {

    fun toReceivableGameEvent(jsonString: String): ReceivableGameEvent {
        return runCatching {
            json.decodeFromString<ReceivableGameEvent>(jsonString)
        }.getOrElse {
            log("Failed to deserialize GameEvent $jsonString")
            ReceivableGameEvent.Unknown
        }
    }
}
