/*
 * Converts SegmentsResponse to and from a JSON object whose only known key is "segments". fromJson
 * walks the object's keys once, reading the list through a delegate list-of-string adapter and
 * skipping every other key. toJson always writes the single "segments" key.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SegmentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentsResponse>() {
    /**
     * Index 0 in selectName matches "segments"; unknown keys yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("segments")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "ids",
    )

    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(").append("SegmentsResponse").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): SegmentsResponse {
        var ids: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is an error, while a missing key falls back to an
                    // empty list. If the key repeats, the later value wins.
                    ids =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "segments", reader)
                }

                -1 -> {
                    // Skipping both the name and value keeps the reader aligned. For example,
                    // {"x":1,"segments":["a"]} gives ids ["a"].
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} yields an empty ids list rather than failing.
        return SegmentsResponse(
            ids ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segments")
        listOfStringAdapter.toJson(writer, value_.ids)
        writer.endObject()
    }
}
