/*
 * Converts IdsResponseRaw to and from JSON in the shape used for IdsResponse: a single object key
 * "ids" carrying a string array decoded by a Moshi-supplied array adapter. Reading consumes the
 * whole object before constructing the result, so an absent key is only detected after endObject,
 * while a null value is rejected at the moment it is read.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IdsResponseRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdsResponseRaw>() {

    /**
     * selectName returns 0 for "ids" and -1 for any other name, which the second branch skips
     * together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ids")

    private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "ids")

    override fun toString(): String = "GeneratedJsonAdapter(IdsResponseRaw)"

    override fun fromJson(reader: JsonReader): IdsResponseRaw {
        var ids: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example {"ids":null} throws here.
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
        return IdsResponseRaw(
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IdsResponseRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        arrayOfStringAdapter.toJson(writer, value_.ids)
        writer.endObject()
    }
}
