package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Two-way JSON adapter that reads a comma-separated font reference string into a List<String>
 * of trimmed entries, and writes the list back as a comma-separated string.
 */
public class FontReferenceAdapter : JsonAdapter<List<String>>() {
    /**
     * Every entry is trimmed, so "a, b" gives ["a", "b"]. An empty string gives [""], not an empty
     * list, and a non-string value throws.
     */
    override fun fromJson(reader: JsonReader): List<String> = reader.nextString().split(",").map { it.trim() }
    override fun toJson(writer: JsonWriter, value: List<String>?) {
        // A null list is written as "", which reads back as [""] rather than null.
        writer.value(value?.joinToString(",") ?: "")
    }
}
