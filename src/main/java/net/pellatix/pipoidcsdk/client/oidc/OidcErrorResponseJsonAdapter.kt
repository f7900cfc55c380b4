/*
 * Converts an OidcErrorResponse to and from a JSON object with the keys "error_description" and
 * "error", and both must be non-null strings. fromJson matches each key against a prebuilt options
 * table, so the keys may come in any order and unknown keys are skipped. It builds the object only
 * after the closing brace. toJson writes both fields back under the same keys, and one shared
 * String adapter handles both fields in each direction.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OidcErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OidcErrorResponse>() {

    /**
     * selectName returns the index of a name in this list, so 0 means "error_description" and 1
     * means "error". The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error_description", "error")

    /**
     * "description" is only the property name Moshi puts into its error messages. The same adapter
     * reads and writes both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    override fun toString(): String {
        fun format(adapterName: String) = StringBuilder(39).run {
            append("GeneratedJsonAdapter(").append(adapterName).append(')')
            toString()
        }
        return format("OidcErrorResponse")
    }

    /**
     * Values are held in nullable locals until the object ends. A repeated key overwrites the
     * earlier value. An explicit JSON null throws at once, while a missing key throws only after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): OidcErrorResponse {
        var error_description: String? = null

        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"error":"x","foo":1,"error_description":"y"} yields 1, -1, 0, so "foo" is
            // skipped and both fields are filled.
            when (reader.selectName(options)) {
                0 -> {
                    error_description = stringAdapter.fromJson(reader)
                    if (error_description == null) {
                        throw Util.unexpectedNull(
                            "description",
                            "error_description",
                            reader
                        )
                    }
                }

                1 -> {
                    error = stringAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key fails here with missingProperty, naming both the Kotlin property and the
        // JSON key.
        return OidcErrorResponse(
            description = error_description ?: throw Util.missingProperty(
                "description", "error_description", reader
            ),
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OidcErrorResponse?) {
        // A null value is rejected, so nullable writes need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("error_description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("error")
        stringAdapter.toJson(writer, value_.error)

        writer.endObject()
    }
}
