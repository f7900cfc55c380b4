/*
 * Converts UserExternalData to and from a JSON object with the keys "type", "id" and "profile".
 * The model's items property is stored under the "profile" key. fromJson collects each value into
 * a nullable local, ignores unknown keys, and builds the object only after the whole object is
 * read. All three keys are required: a null value fails as soon as it is read, and a missing key
 * fails at construction. toJson writes the keys in a fixed order.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserExternalDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalData>() {
    /**
     * The selectName indices follow this order: 0 is type, 1 is id and 2 is profile. Reordering
     * this list without changing the when branches would misroute values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "profile")
    /**
     * One string adapter serves both the type and id fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val listOfExternalItemAdapter: JsonAdapter<List<ExternalItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ExternalItem::class.java),
        emptySet(), "items",
    )

    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(").append("UserExternalData").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): UserExternalData {
        var type: String? = null
        var id: String? = null
        var items: List<ExternalItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    // The JSON key "profile" fills the items property. The error names both so
                    // that failures can be traced back to the JSON.
                    items = listOfExternalItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "profile", reader)
                }
                -1 -> {
                    // Unknown keys are skipped. A repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"t","id":"1"} throws here because profile is missing. With all
        // three keys present, the object is built directly.
        return UserExternalData(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            items = items ?: throw Util.missingProperty("items", "profile", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserExternalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("profile")
        listOfExternalItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
