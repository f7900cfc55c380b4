/*
 * Turns any Kotlin value into a kotlinx.serialization JSON tree, recursing through arrays, lists
 * and maps and falling back to a serializer built by reflection from the value's class for other
 * types. toJsonString encodes that tree to text, and toMutable walks a tree back into plain lists
 * and maps.
 */
package be.pellatix.advertising.banner.base.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import kotlin.reflect.full.createType
import kotlin.reflect.typeOf

/**
 * Add support for map and `List<*>` serialization.
 */
internal fun Any?.toJsonElement(): JsonElement = when (this) {
    // Map keys are converted with toString, so a null key becomes "null", and keys that end up
    // with the same text keep the last value.
    null -> JsonNull
    is JsonElement -> this
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is String -> JsonPrimitive(this)
    is Array<*> -> JsonArray(this.map { it.toJsonElement() })
    is List<*> -> JsonArray(this.map { it.toJsonElement() })
    is Map<*, *> -> JsonObject(entries.map { (key, value) ->
        key.toString() to value.toJsonElement()
    }.toMap())
    else -> Json.encodeToJsonElement(serializer(this::class.createType()), this)
}

/**
 * Serialize a given object using the received [json].
 */
internal fun Any?.toJsonString(json: Json = Json.Default): String {
    val jsonElement = this.toJsonElement()
    // Encoding goes through the given json instance, so its settings shape the output.
    return json.encodeToString(
        serializer = json.serializersModule.serializer(typeOf<JsonElement>()),
        value = jsonElement
    )
}

/**
 * Arrays become lists and objects become maps, while every primitive leaf, JsonNull included, is
 * returned as is.
 */
internal fun JsonElement.toMutable(): Any = when (this) {
    is JsonArray -> this.toMutableList().map { it.toMutable() }
    is JsonObject -> this.toMutableMap().mapValues { it.value.toMutable() }
    is JsonPrimitive -> this
}
