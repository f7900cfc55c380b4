/*
 * Reads and writes ImageContent as JSON through Moshi, handing each field to a child adapter.
 * fromJson collects url, density and scaleType in any key order and skips unknown keys. It rejects
 * an explicit null for url or scaleType and fails if either key is missing. density may be null or
 * absent. toJson always writes all three keys.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageContent>() {
    /**
     * The order of names fixes the indices 0 to 2 that the when below matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "density", "scaleType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "density")

    private val scaleTypeAdapter: JsonAdapter<ScaleType> = moshi.adapter(ScaleType::class.java,
            kotlin.collections.emptySet(), "scaleType")

    /**
     * Capacity 34 is the exact result length: 21 for the prefix, 12 for ImageContent and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ImageContent").append(')') }

    override fun fromJson(reader: JsonReader): ImageContent {
        var url: String? = null
        var density: String? = null
        var scaleType: ScaleType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for url fails at once, which is a different error from a
                // missing key, caught at construction below.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                1 -> density = nullableStringAdapter.fromJson(reader)
                // An explicit null scaleType is rejected the same way as url; the values it
                // accepts depend on Moshi's ScaleType adapter.
                2 -> scaleType = scaleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scaleType",
                        "scaleType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read, so an object with only
        // density fails, reporting url as missing first.
        return ImageContent(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                density = density,
                scaleType = scaleType ?: throw Util.missingProperty("scaleType", "scaleType",
                        reader)
        )
    }

    /**
     * Writes density even when null, so the output always has three keys; a null value throws.
     */
    override fun toJson(writer: JsonWriter, value: ImageContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("density")
        nullableStringAdapter.toJson(writer, value.density)
        writer.name("scaleType")
        scaleTypeAdapter.toJson(writer, value.scaleType)
        writer.endObject()
    }
}
