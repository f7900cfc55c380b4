/*
 * Reads and writes TextContent as a JSON object with one required string field, "text", and passes
 * the string itself to Moshi's String adapter. fromJson matches each key against a prebuilt name
 * table. toJson writes that same single key, so a written value reads back unchanged.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextContentJsonAdapter(moshi: Moshi) : JsonAdapter<TextContent>() {
    /**
     * Index 0 of this table is "text", and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> =
        moshi
            .adapter(
                String::class.java,
                emptySet(),
                "text",
            )

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(")
            append("TextContent")
            append(')')
        }

    override fun fromJson(reader: JsonReader): TextContent {
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here. If "text" appears twice, the second value
                // overwrites the first, so the last one wins.
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // text can still be null here only when the key never appeared; for example, {} fails as a
        // missing property.
        return TextContent(
            text = text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TextContent?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
