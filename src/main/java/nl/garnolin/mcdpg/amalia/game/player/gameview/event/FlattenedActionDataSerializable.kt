package nl.garnolin.mcdpg.amalia.game.player.gameview.event

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import nl.garnolin.mcdpg.amalia.util.kotlin.json.merge

/**
 * Manually builds the JSON object of some TransmittableGameEvent instances,
 * whose properties are flattened on the same JSON dictionary
 * that holds the action key.
 */
public abstract class FlattenedActionDataSerializable {
    /**
     * Written under the "action" key, matching the discriminator of the polymorphic format.
     */
    protected abstract val actionKey: String
    protected abstract val jsonData: JsonObject

    fun toSerializedJson(): JsonObject {
        return buildJsonObject {
            // The action key is written first, so an "action" entry in jsonData may override it,
            // depending on merge.
            put(KEY_ACTION, actionKey)

            merge(jsonData)
        }
    }

    companion object {
        private const val KEY_ACTION = "action"
    }
}
