/*
 * Converts a Tracking to and from a JSON object holding one "id" string: fromJson matches names
 * through the options table and toJson writes the single field back.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TrackingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Tracking>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Tracking").append(')')
    }

    public override fun fromJson(reader: JsonReader): Tracking {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "id", its index in options, and -1 for any other name; a
            // repeated "id" overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "id" is reported only here, after the whole object is consumed, while an
        // explicit JSON null for it fails as soon as it is read.
        return Tracking(
            id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Tracking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
