/*
 * Converts Font to and from JSON with Moshi, using shared child adapters for its string and map
 * fields. fromJson reads the object's four known keys into locals in any order, skips every other
 * key, and builds a Font where any absent key stays null. toJson writes all four keys in a fixed
 * order, nulls included.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FontJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Font>() {
    /**
     * The index order here must match the selectName cases below, 0 for androidFont through 3 for
     * customAndroidFontVersions, or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("androidFont", "androidFontStyle",
            "iosFont", "customAndroidFontVersions")

    /**
     * This one nullable adapter serves all three string fields, so a JSON null becomes a Kotlin
     * null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "androidFont")

    /**
     * Built from a parameterized Map<String, String> type so that both keys and values are read as
     * strings.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "customAndroidFontVersions")

    /**
     * Capacity 26 is the exact result length: 21 for the prefix, 4 for Font and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Font").append(')') }

    override fun fromJson(reader: JsonReader): Font {
        var androidFont: String? = null
        var androidFontStyle: String? = null
        var iosFont: String? = null
        var customAndroidFontVersions: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the option index of a known key, or -1 for any other; a repeated
            // key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> androidFont = nullableStringAdapter.fromJson(reader)
                1 -> androidFontStyle = nullableStringAdapter.fromJson(reader)
                2 -> iosFont = nullableStringAdapter.fromJson(reader)
                3 -> customAndroidFontVersions = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, one for the key and one for its whole value including
                    // nested objects, to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Font(
                androidFont = androidFont,
                androidFontStyle = androidFontStyle,
                iosFont = iosFont,
                customAndroidFontVersions = customAndroidFontVersions
        )
    }

    override fun toJson(writer: JsonWriter, value: Font?) {
        // A null Font throws here instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("androidFont")
        nullableStringAdapter.toJson(writer, value.androidFont)
        writer.name("androidFontStyle")
        nullableStringAdapter.toJson(writer, value.androidFontStyle)
        writer.name("iosFont")
        nullableStringAdapter.toJson(writer, value.iosFont)
        writer.name("customAndroidFontVersions")
        nullableMapOfStringStringAdapter.toJson(writer, value.customAndroidFontVersions)
        writer.endObject()
    }
}
