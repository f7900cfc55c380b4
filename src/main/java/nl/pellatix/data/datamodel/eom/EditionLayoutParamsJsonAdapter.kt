/*
 * Converts between JSON objects and `EditionLayoutParams` with Moshi. Each of the five integer
 * fields is read and written through the adapter that the Moshi instance supplies for that field's
 * qualifier annotation. `fromJson` clears one mask bit per key it finds. When every key was
 * present it calls the constructor directly; otherwise it calls a reflectively found constructor
 * that applies defaults for the unset bits. That constructor is cached in a field shared across
 * calls, and `toJson` writes all five keys in a fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditionLayoutParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditionLayoutParams>() {
    /**
     * The index `selectName` returns is a position in this list, so the numbered branches in
     * `fromJson` must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("direction", "wrap",
        "justifyContent", "alignContent", "alignItems")

    /**
     * The qualifier instance makes Moshi return whatever adapter is registered for
     * `JsonFlexDirection`-tagged ints, so the JSON form of this field depends on that adapter.
     */
    private val intAtJsonFlexDirectionAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, setOf(JsonFlexDirection()),
		"direction")

    private val intAtJsonFlexWrapAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, setOf(JsonFlexWrap()),
		"wrap")

    private val intAtJsonJustifyContentAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, setOf(JsonJustifyContent()),
		"justifyContent")

    private val intAtJsonAlignContentAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, setOf(JsonAlignContent()),
		"alignContent")

    private val intAtJsonAlignItemsAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, setOf(JsonAlignItems()), "alignItems")

    /**
     * Set on the first decode that misses a key, then reused; volatile so other threads see it.
     */
    @Volatile
    private var constructorRef: Constructor<EditionLayoutParams>? = null

    /**
     * Returns "GeneratedJsonAdapter(EditionLayoutParams)"; 41 is only the builder's capacity hint.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EditionLayoutParams").append(')')
    }

    override fun fromJson(reader: JsonReader): EditionLayoutParams {
        // These zeros only fill the slots; a missing key's value is ignored because its mask bit
        // stays set.
        var direction: Int? = 0
        var wrap: Int? = 0
        var justifyContent: Int? = 0
        var alignContent: Int? = 0
        var alignItems: Int? = 0
        // Bits 0 to 4 track `direction`, `wrap`, `justifyContent`, `alignContent` and `alignItems`
        // in constructor order; a cleared bit means the key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    direction = intAtJsonFlexDirectionAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("direction", "direction", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    wrap = intAtJsonFlexWrapAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("wrap", "wrap", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    justifyContent = intAtJsonJustifyContentAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("justifyContent", "justifyContent", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    alignContent = intAtJsonAlignContentAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("alignContent", "alignContent", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    alignItems = intAtJsonAlignItemsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("alignItems", "alignItems", reader)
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
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, which happens only when all five keys
        // appeared.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return EditionLayoutParams(
                direction = direction!!,
                wrap = wrap!!,
                justifyContent = justifyContent!!,
                alignContent = alignContent!!,
                alignItems = alignItems!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                EditionLayoutParams::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Concurrent first calls may each look the constructor up; every stored reference
                // is equivalent.
                this.constructorRef = it
            }
            // The constructor takes five ints, the mask and a marker (passed as null). Example:
            // `{"wrap":1}` gives `mask0` = -1 with bit 1 cleared (0xfffffffd), so only `wrap` uses
            // the read value and the other four take their defaults.
            return localConstructor.newInstance(
                direction,
                wrap,
                justifyContent,
                alignContent,
                alignItems,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EditionLayoutParams?) {
        // Null values are rejected here; nullable output must go through `.nullSafe()`.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, even when they hold default values, each through the
        // same qualified adapter used for reading.
        writer.beginObject()
        writer.name("direction")
        intAtJsonFlexDirectionAdapter.toJson(writer, value_.direction)
        writer.name("wrap")
        intAtJsonFlexWrapAdapter.toJson(writer, value_.wrap)
        writer.name("justifyContent")
        intAtJsonJustifyContentAdapter.toJson(writer, value_.justifyContent)
        writer.name("alignContent")
        intAtJsonAlignContentAdapter.toJson(writer, value_.alignContent)
        writer.name("alignItems")
        intAtJsonAlignItemsAdapter.toJson(writer, value_.alignItems)
        writer.endObject()
    }
}
