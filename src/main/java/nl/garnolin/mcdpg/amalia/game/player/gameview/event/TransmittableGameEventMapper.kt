/*
 * Turns an outgoing game event into its JS payload string: FlattenedActionDataSerializable events
 * build their own flat JSON, and all others are encoded by the injected Json as
 * TransmittableGameEvent.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.event

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.TransmittableGameEvent

internal class TransmittableGameEventMapper(
    private val json: Json,
) {
    fun toJsPayload(event: TransmittableGameEvent): String {
        return if (event is FlattenedActionDataSerializable) {
            event.toSerializedJson().toString()
        } else {
            json.encodeToString<TransmittableGameEvent>(event)
        }
    }
}
