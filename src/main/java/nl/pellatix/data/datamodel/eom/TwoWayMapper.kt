package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

/**
 * Maps given type [R] from and to string values.
 * This enables support for deserializing both string and numeric encoded values into the given
 * type.
 * Keys in the [encodeMap] are treated as the possible values, making it possible to handle numeric
 * values as strings.
 * By default values are mapped with the reversed [encodeMap] so that the usual string values are
 * used for writing.
 * The optional [decodeMap] can be provided to override the strings used for writing.
 */
abstract class TwoWayMapper<R>(
    private val encodeMap: Map<String, R>,
    private val decodeMap: Map<R, String> = encodeMap.generateReversed(),
) : JsonAdapter<R>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): R? {
        // Numeric tokens are also read as strings here, so 1 and "1" both match an encodeMap key
        // "1".
        val value = reader.nextString()
        // An unknown string fails with the accepted keys listed rather than decoding as null.
        return encodeMap[value] ?: error(
            "Unknown value `$value` expected one of ${encodeMap.keys} for ${this::class}"
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: R?) {
        // With the default reversed map, when two keys share one value, only one of them can be
        // written back.
        val encodedValue = decodeMap[value]
        if (encodedValue == null) {
            error("Unknown ${this::class} value: $value")
        }
        writer.value(encodedValue)
    }
}
