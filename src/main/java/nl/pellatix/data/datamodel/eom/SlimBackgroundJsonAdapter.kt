/*
 * Converts SlimBackground to and from a JSON object with the keys source, storagePath and
 * scaleType. Each value goes through an adapter fetched from Moshi at construction. fromJson reads
 * fields in any order and records in a bit mask which defaulted parameters appeared. If both
 * appeared it calls the constructor directly; otherwise it calls Kotlin's cached synthetic
 * defaults constructor, so absent fields take their declared defaults.
 */
package nl.pellatix.data.datamodel.eom

import android.widget.ImageView.ScaleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SlimBackgroundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlimBackground>() {
    /**
     * The order here must match the when branches in fromJson: selectName returns 0, 1 or 2 by
     * position, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "storagePath",
            "scaleType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "source")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "storagePath")

    /**
     * This adapter is requested with the JsonScaleType qualifier, so the Moshi instance must
     * provide an adapter for that annotation.
     */
    private val scaleTypeAtJsonScaleTypeAdapter: JsonAdapter<ScaleType> =
            moshi.adapter(ScaleType::class.java, setOf(JsonScaleType()), "scaleType")

    @Volatile
    private var constructorRef: Constructor<SlimBackground>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SlimBackground").append(')') }

    override fun fromJson(reader: JsonReader): SlimBackground {
        var source: String? = null
        var storagePath: String? = null
        var scaleType: ScaleType? = null
        // Each set bit marks a parameter not yet read: bit 1 is storagePath and bit 2 is
        // scaleType. source has no default, so its bit 0 is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source",
                                reader)
                    }
                }
                1 -> {
                    storagePath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    scaleType = scaleTypeAtJsonScaleTypeAdapter.fromJson(reader)
                    if (scaleType == null) {
                        throw Util.unexpectedNull("scaleType", "scaleType",
                                reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both defaulted fields were read. For
        // example, if only storagePath is present the mask is 0xfffffffd, the reflective path
        // runs, and scaleType becomes CENTER_CROP.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SlimBackground(
                source = source ?: throw Util.missingProperty("source", "source", reader),
                storagePath = storagePath,
                scaleType = scaleType as ScaleType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SlimBackground> = this.constructorRef ?:
                SlimBackground::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                ScaleType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The synthetic constructor applies the default for each parameter whose mask bit is
            // still set, and the trailing null fills the marker slot. A missing source throws
            // before this call.
            return localConstructor.newInstance(
                source ?: throw Util.missingProperty("source", "source", reader),
                storagePath,
                scaleType,
                mask0,
                null
            )
        }
    }

    /**
     * All three keys are always written, including storagePath when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: SlimBackground?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("storagePath")
        nullableStringAdapter.toJson(writer, value_.storagePath)
        writer.name("scaleType")
        scaleTypeAtJsonScaleTypeAdapter.toJson(writer, value_.scaleType)
        writer.endObject()
    }
}
