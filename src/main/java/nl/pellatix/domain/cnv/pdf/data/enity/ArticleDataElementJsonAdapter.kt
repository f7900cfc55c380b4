/*
 * Converts ArticleDataElement to and from a JSON object with Moshi. fromJson collects both string
 * properties in any order and builds the element only once both are known; toJson writes them back
 * in a fixed order.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleDataElementJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDataElement>() {
    /**
     * Indices here must match the branches in fromJson: "text" is 0, "type" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Capacity 40 is the exact length of "GeneratedJsonAdapter(ArticleDataElement)": 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ArticleDataElement").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleDataElement {
        var text: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for either property throws at once, and a repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped here.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent properties are only caught after the whole object is read, so {"text":"a"} fails
        // here on type.
        return ArticleDataElement(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleDataElement?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
