/*
 * Converts HtmlTemplate to and from a JSON object with the keys id, position, scrollable and html.
 * Each value is delegated to an adapter taken from the Moshi instance. All four fields are
 * required: an explicit null throws unexpectedNull as soon as it is read, and an absent key throws
 * missingProperty after the object closes. Unknown keys are skipped, and a repeated key keeps its
 * last value. toJson writes the same four keys in fixed order and rejects a null template.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HtmlTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<HtmlTemplate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "scrollable", "html")
    /**
     * Shared by id and html, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val positionAdapter: JsonAdapter<Position> = moshi.adapter(Position::class.java, emptySet(), "position")
    /**
     * javaPrimitiveType is always present for Boolean, so the !! cannot throw here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "scrollable")
    /**
     * Capacity 34 is the exact length of GeneratedJsonAdapter(HtmlTemplate): 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("HtmlTemplate").append(')') }

    override fun fromJson(reader: JsonReader): HtmlTemplate {
        var id: String? = null
        var position: Position? = null
        var scrollable: Boolean? = null
        var html: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                2 -> scrollable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scrollable", "scrollable", reader)
                3 -> html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so if both id and html are absent, the
        // error names id.
        return HtmlTemplate(
            id ?: throw Util.missingProperty("id", "id", reader),
            position ?: throw Util.missingProperty("position", "position", reader),
            scrollable ?: throw Util.missingProperty("scrollable", "scrollable", reader),
            html ?: throw Util.missingProperty("html", "html", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HtmlTemplate?) {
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
        writer.name("html")
        stringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }
}
