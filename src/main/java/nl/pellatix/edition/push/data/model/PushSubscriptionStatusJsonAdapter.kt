/*
 * Converts PushSubscriptionStatus to and from JSON with Moshi. fromJson collects id and subscribed
 * in any key order, skips unknown keys and builds the status only once both have been read, while
 * toJson writes the same two keys. Both fields are required and have no defaults, so no mask or
 * reflective constructor is involved.
 */
package nl.pellatix.edition.push.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushSubscriptionStatusJsonAdapter(moshi: Moshi) : JsonAdapter<PushSubscriptionStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "subscribed")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "subscribed")

    /**
     * An explicit JSON null for either key throws as soon as it is read, while an absent key
     * throws only after the whole object has been consumed. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PushSubscriptionStatus {
        reader.beginObject()

        var id: String? = null
        var subscribed: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    subscribed = booleanAdapter.fromJson(reader)
                    if (subscribed == null) {
                        throw Util.unexpectedNull("subscribed", "subscribed", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value drops the whole unknown entry, leaving
                    // the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PushSubscriptionStatus(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                subscribed = subscribed ?: throw Util.missingProperty("subscribed", "subscribed",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushSubscriptionStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value_.subscribed)
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the result length: 21 for the prefix, 22 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PushSubscriptionStatus").append(')')
    }
}
