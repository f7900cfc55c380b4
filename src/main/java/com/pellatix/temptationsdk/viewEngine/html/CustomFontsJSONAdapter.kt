/*
 * Writes a font family map as one JSON object, each family holding an array of objects with a
 * single url field.
 */
package com.pellatix.temptationsdk.viewEngine.html

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class CustomFontsJSONAdapter {
    @ToJson
    private fun toJson(writer: JsonWriter, value: Map<String, List<String>>) {
        writer.beginObject()
        // For example, sourceSans with urls a and b becomes
        // "sourceSans":[{"url":"a"},{"url":"b"}].
        for ((family, urls) in value) {
            writer.name(family)
            writer.beginArray()
            for (url in urls) {
                writer.beginObject()
                writer.name("url")
                writer.value(url)
                writer.endObject()
            }
            writer.endArray()
        }
        writer.endObject()
    }
}
