/*
 * Reads and writes NativeTemplate as a JSON object with the keys id, position, scrollable and
 * json, delegating each value to a Moshi adapter built once per adapter instance. fromJson
 * collects values into nullable locals as names arrive in any order, skips unknown names, and
 * after endObject requires all four; toJson always emits all four keys in a fixed order. How
 * Position is encoded is left entirely to whatever adapter Moshi supplies for that type.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NativeTemplateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NativeTemplate>() {
    /**
     * The index returned by selectName picks the when branch: 0 id, 1 position, 2 scrollable, 3
     * json.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "position",
        "scrollable",
        "json"
    )

    /**
     * One String adapter serves both id and json.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val positionAdapter: JsonAdapter<Position> =
        moshi.adapter(Position::class.java, emptySet(), "position")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "scrollable")

    override fun toString(): String = "GeneratedJsonAdapter(NativeTemplate)"

    override fun fromJson(reader: JsonReader): NativeTemplate {
        var id: String? = null
        var position: Position? = null
        var scrollable: Boolean? = null
        var json: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "position",
                        "position",
                        reader
                    )
                }
                2 -> {
                    // A null scrollable is an error here, and a missing one fails below; neither
                    // is defaulted to false.
                    scrollable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scrollable",
                        "scrollable",
                        reader
                    )
                }
                3 -> {
                    // The json field is read as a plain JSON string, not as a nested object.
                    json = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "json",
                        "json",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required: an object with id, position and scrollable but no json key
        // finishes the loop and then throws missingProperty for json.
        return NativeTemplate(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            scrollable = scrollable ?: throw Util.missingProperty(
                "scrollable",
                "scrollable",
                reader
            ),
            json = json ?: throw Util.missingProperty("json", "json", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NativeTemplate?) {
        // Null values are refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.name("scrollable")
        booleanAdapter.toJson(writer, value_.scrollable)
        writer.name("json")
        stringAdapter.toJson(writer, value_.json)
        writer.endObject()
    }
}
