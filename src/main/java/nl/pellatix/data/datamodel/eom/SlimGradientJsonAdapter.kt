/*
 * Reads and writes SlimGradient as a JSON object with keys direction, stops and colors, bound to
 * its raw constructor properties. fromJson collects each key into a local, rejects nulls and
 * missing keys, and then builds SlimGradient, whose init does the remaining validation. toJson
 * writes the raw values back under the same keys.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlimGradientJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlimGradient>() {
    /**
     * Positions 0 to 2 must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "direction",
        "stops",
        "colors",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "directionString")

    /**
     * The element type is boxed Float because a List element can't be the primitive float.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
            emptySet(),
            "stopsList",
        )

    private val listOfLightDarkColorStringsAdapter: JsonAdapter<List<LightDarkColorStrings>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LightDarkColorStrings::class.java,
            ),
            emptySet(),
            "stringColors",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SlimGradient)"

    override fun fromJson(reader: JsonReader): SlimGradient {
        var directionString: String? = null
        var stopsList: List<Float>? = null
        var stringColors: List<LightDarkColorStrings>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name then value, so the loop continues at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any of the three keys throws unexpectedNull at once, naming both
                // the property and the JSON key.
                0 -> directionString =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "directionString",
                        "direction",
                        reader,
                    )

                1 -> stopsList = listOfFloatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stopsList",
                    "stops",
                    reader,
                )

                2 -> stringColors =
                    listOfLightDarkColorStringsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stringColors",
                        "colors",
                        reader,
                    )
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object is consumed; a repeated key leaves
        // the last value read. Errors thrown by the SlimGradient init, such as unequal list
        // lengths or a bad direction, pass through unchanged.
        return SlimGradient(
            directionString = directionString ?: throw Util.missingProperty(
                "directionString",
                "direction",
                reader,
            ),
            stopsList = stopsList ?: throw Util.missingProperty("stopsList", "stops", reader),
            stringColors = stringColors ?: throw Util.missingProperty(
                "stringColors",
                "colors",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SlimGradient?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("direction")
        // The original direction and color strings are written, not the derived direction or
        // parsed colors, so reading and then writing keeps the input text.
        stringAdapter.toJson(writer, value_.directionString)
        writer.name("stops")
        listOfFloatAdapter.toJson(writer, value_.stopsList)
        writer.name("colors")
        listOfLightDarkColorStringsAdapter.toJson(writer, value_.stringColors)
        writer.endObject()
    }
}
