package nl.garnolin.mcdpg.amalia.util.kotlin.json

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

/**
 * Merge the properties of a JsonObject to a JsonObjectBuilder.
 */
public fun JsonObjectBuilder.merge(jsonObject: JsonObject) {
    // Later puts replace earlier keys, so properties of jsonObject win over any already in the
    // builder.
    jsonObject.entries.forEach {
        put(it.key, it.value)
    }
}

/**
 * Merge the entries of a [Map] into a [JsonObjectBuilder].
 */
public fun JsonObjectBuilder.merge(map: Map<String, String>) {
    // Each value is stored as a JSON string, and a key already in the builder is overwritten.
    map.entries.forEach {
        put(it.key, it.value)
    }
}
