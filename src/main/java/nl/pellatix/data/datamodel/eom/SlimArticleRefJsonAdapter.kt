/*
 * Reads and writes SlimArticleRef as a JSON object through Moshi. fromJson collects url and
 * storagePath into locals while scanning the keys, skipping unknown ones, and builds the object
 * after the closing brace. toJson writes both keys in a fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlimArticleRefJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlimArticleRef>() {
    /**
     * Index 0 is url and index 1 is storagePath, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "storagePath")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * This adapter reads the same String type as stringAdapter, but its null result is kept, so
     * storagePath may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "storagePath")

    override fun toString(): String = "GeneratedJsonAdapter(SlimArticleRef)"

    override fun fromJson(reader: JsonReader): SlimArticleRef {
        var url: String? = null
        var storagePath: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for url throws at once, while an absent url throws missingProperty
                // after the loop.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                1 -> storagePath = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"url":"a","x":1} yields SlimArticleRef(url = "a", storagePath = null), because x is
        // skipped and storagePath was never set.
        return SlimArticleRef(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                storagePath = storagePath
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlimArticleRef?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("storagePath")
        nullableStringAdapter.toJson(writer, value_.storagePath)
        writer.endObject()
    }
}
