/*
 * Converts EditionTrackingInfo to and from a JSON object with two required string properties,
 * using one string adapter for both. fromJson reads the keys in any order, skips unknown ones, and
 * throws if either property is null or absent. toJson writes both names in a fixed order and
 * rejects a null value.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EditionTrackingInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditionTrackingInfo>() {
    /**
     * Index 0 maps to editionTrackingId and index 1 to trackingDate in fromJson, so the order here
     * matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("editionTrackingId", "trackingDate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "editionTrackingId"
        )

    override fun fromJson(reader: JsonReader): EditionTrackingInfo {
        reader.beginObject()
        var _editionTrackingId: String? = null
        var _trackingDate: String? = null

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _editionTrackingId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "editionTrackingId",
                    "editionTrackingId",
                    reader
                )
                1 -> _trackingDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "trackingDate",
                    "trackingDate",
                    reader
                )
                -1 -> {
                    // An unknown name and its whole value are consumed so the reader stays at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so a key may appear anywhere in the object; a
        // missing key throws missingProperty.
        return EditionTrackingInfo(
            editionTrackingId = _editionTrackingId ?: throw missingProperty(
                "editionTrackingId",
                "editionTrackingId",
                reader
            ),
            trackingDate = _trackingDate ?: throw missingProperty(
                "trackingDate",
                "trackingDate",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditionTrackingInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("editionTrackingId")
        stringAdapter.toJson(writer, value_.editionTrackingId)
        writer.name("trackingDate")
        stringAdapter.toJson(writer, value_.trackingDate)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EditionTrackingInfo").append(')')
    }
}
