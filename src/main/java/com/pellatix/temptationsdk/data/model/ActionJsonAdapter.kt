/*
 * Reads and writes Action as a JSON object with the keys type, url, event and info. It uses one
 * delegate adapter per field, each taken from the Moshi instance at construction. fromJson stores
 * each decoded value in a local, so if a key repeats, its last occurrence wins. Only type is
 * required; url, event and info stay null when absent. toJson always writes the four names in this
 * fixed order.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {

    /**
     * Order matters: selectName returns the index into this list, and the when branches in
     * fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url", "event", "info")
    private val actionTypeAdapter: JsonAdapter<ActionType> = moshi.adapter(ActionType::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * Values decoded through Moshi's handling of Any come back as standard JSON types, so numbers
     * arrive as Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ), emptySet(), "event"
    )
    private val nullableMutableMapOfStringAnyAdapter: JsonAdapter<MutableMap<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java
            ), emptySet(), "info"
        )

    /**
     * Capacity 28 is the exact length of GeneratedJsonAdapter(Action): 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Action").append(')')
    }

    override fun fromJson(reader: JsonReader): Action {
        var type: ActionType? = null
        var url: String? = null
        var event: Map<String, Any>? = null
        var info: MutableMap<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null type fails here as soon as it is read, before the rest of the
                // object.
                0 -> type = actionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> event = nullableMapOfStringAnyAdapter.fromJson(reader)
                3 -> info = nullableMutableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type is checked only after the whole object is consumed, so an object with no type key
        // fails here with missingProperty.
        return Action(
            type ?: throw Util.missingProperty("type", "type", reader),
            url,
            event,
            info
        )
    }

    override fun toJson(writer: JsonWriter, value_: Action?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("type")
        actionTypeAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("event")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.event)
        writer.name("info")
        nullableMutableMapOfStringAnyAdapter.toJson(writer, value_.info)
        writer.endObject()
    }
}
