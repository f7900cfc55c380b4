/*
 * Converts between JSON objects and `EditionImageStyle` values with Moshi. `fromJson` reads each
 * known key through a per-type adapter and clears a bit in a mask for each key that has a default.
 * It then either calls the constructor directly or calls, by reflection, a constructor that fills
 * in the missing defaults. `toJson` always writes all five keys in a fixed order. The reflective
 * constructor is looked up once and cached in a field shared across calls.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditionImageStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditionImageStyle>() {
    /**
     * `selectName` returns the position of a key in this list, so the `when` branches in
     * `fromJson` depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "storagePath", "width",
        "height", "circleCrop")

    /**
     * One nullable string adapter serves both `source` and `storagePath`, for reading and for
     * writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "source")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "width")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "circleCrop")

    @Volatile
    private var constructorRef: Constructor<EditionImageStyle>? = null

    /**
     * Returns the fixed label "GeneratedJsonAdapter(EditionImageStyle)"; 39 is the capacity hint
     * for the builder.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EditionImageStyle").append(')')
    }

    override fun fromJson(reader: JsonReader): EditionImageStyle {
        var source: String? = null
        var storagePath: String? = null
        var width: Int? = null
        var height: Int? = null
        // This `false` only fills the slot; when `circleCrop` is absent its mask bit stays set,
        // and the reflective constructor uses the declared default instead.
        var circleCrop: Boolean? = false
        // Starts with every bit set. Bits 0, 1 and 4 match the constructor positions of `source`,
        // `storagePath` and `circleCrop`, and each is cleared once that key is read. `width` and
        // `height` have no bit because they are required.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    storagePath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // A JSON null here throws at once; a missing key is caught only after the loop,
                // when the constructor arguments are built.
                2 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                        "width", reader)
                3 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                4 -> {
                    circleCrop = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("circleCrop", "circleCrop", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffec is -1 with bits 0, 1 and 4 cleared, so this branch runs only when all three
        // keys that have defaults were present.
        if (mask0 == 0xffffffec.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return EditionImageStyle(
                source = source,
                storagePath = storagePath,
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height",
                    reader),
                circleCrop = circleCrop!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    EditionImageStyle::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // If two threads race here, both may look up the constructor; each stores an
                // equivalent reference.
                this.constructorRef = it
            }
            // Example: `{"width":10,"height":20}` leaves `mask0` at -1, so `source`, `storagePath`
            // and `circleCrop` all take their declared defaults. The trailing `null` fills the
            // marker parameter.
            return localConstructor.newInstance(
                    source,
                    storagePath,
                width ?: throw Util.missingProperty("width", "width", reader),
                    height ?: throw Util.missingProperty("height", "height", reader),
                    circleCrop,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EditionImageStyle?) {
        // A null value is rejected instead of being written as JSON null, as the message says.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as `options`; a null `source` or `storagePath` is
        // passed to the writer as null.
        writer.beginObject()
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("storagePath")
        nullableStringAdapter.toJson(writer, value_.storagePath)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("circleCrop")
        booleanAdapter.toJson(writer, value_.circleCrop)
        writer.endObject()
    }
}
