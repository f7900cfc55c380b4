/*
 * Reads and writes SlimImageStyle as a JSON object, passing each value to a delegate adapter that
 * Moshi supplies at construction. Reading matches names against a fixed option list. It also keeps
 * a bit mask that records which parameters with declared defaults appeared in the JSON. If both
 * appeared, the ordinary constructor is called; otherwise a reflective defaults constructor, found
 * once and cached, fills in the missing ones. Writing emits all five properties in declaration
 * order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SlimImageStyleJsonAdapter(moshi: Moshi) : JsonAdapter<SlimImageStyle>() {
    /**
     * The order here fixes the indices that selectName returns: 0 source, 1 storagePath, 2 width,
     * 3 height, 4 circleCrop; a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "storagePath",
        "width", "height", "circleCrop")

    /**
     * Serves both source and storagePath.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "source")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "width")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "circleCrop")

    /**
     * Defaults constructor, resolved on first need and reused by later reads; volatile so a
     * reference written by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<SlimImageStyle>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("SlimImageStyle").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SlimImageStyle {
        var source: String? = null
        var storagePath: String? = null
        var width: Int? = null
        var height: Int? = null
        // The starting false matters only on the ordinary path; when circleCrop is absent its mask
        // bit stays set and the constructor applies the declared default instead.
        var circleCrop: Boolean? = false
        // Cleared bits mark defaulted parameters that were present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> source = nullableStringAdapter.fromJson(reader)
                1 -> {
                    storagePath = nullableStringAdapter.fromJson(reader)
                    // Bit 1 matches storagePath's parameter position, so clearing it makes the
                    // constructor keep the read value, even an explicit null.
                    mask = mask and 0x2.inv()
                }
                // An explicit JSON null is rejected here, while an absent width is caught at
                // construction.
                2 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "width", "width", reader)
                3 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "height", "height", reader)
                4 -> {
                    circleCrop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "circleCrop", "circleCrop", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // An unknown name is consumed together with its value so the loop can move on
                    // to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x2 and 0x10 cleared is -1 - 2 - 16 = -19, so this branch runs only when
        // both storagePath and circleCrop were read.
        return if (mask == -19) {
            SlimImageStyle(
                source = source,
                storagePath = storagePath,
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                circleCrop = circleCrop!!
            )
        } else {
            // Example: JSON with storagePath but no circleCrop leaves mask at -3, which still has
            // bit 4 set, so the constructor uses the declared default for circleCrop. The two
            // trailing parameter types are the mask Int and the marker.
            val localConstructor: Constructor<SlimImageStyle> = this.constructorRef ?:
                SlimImageStyle::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                source,
                storagePath,
                width ?: throw Util.missingProperty("width", "width", reader),
                height ?: throw Util.missingProperty("height", "height", reader),
                circleCrop,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SlimImageStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written every time, in the same order as the options list.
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
