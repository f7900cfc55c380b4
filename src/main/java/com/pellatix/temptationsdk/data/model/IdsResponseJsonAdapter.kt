/*
 * Maps between IdsResponse and a JSON object whose one recognized key, "ids", holds an array of
 * strings, handing the array itself to an adapter taken from the given Moshi. fromJson reads names
 * in any order, skips unrecognized ones, and only builds IdsResponse once the object has been
 * closed; toJson writes back the same single-key object.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IdsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ids")

    private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "ids")

    override fun toString(): String = "GeneratedJsonAdapter(IdsResponse)"

    override fun fromJson(reader: JsonReader): IdsResponse {
        var ids: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "ids": null fails here instead of counting as absent; if "ids"
                    // appears twice, the later array replaces the earlier one.
                    ids = arrayOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ids",
                        "ids",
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
        // A body with no "ids" key, such as {}, fails here.
        return IdsResponse(
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IdsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        arrayOfStringAdapter.toJson(writer, value_.ids)
        writer.endObject()
    }
}
