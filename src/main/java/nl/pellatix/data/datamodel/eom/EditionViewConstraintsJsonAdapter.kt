/*
 * Moshi adapter that converts EditionViewConstraints to and from JSON objects. fromJson reads each
 * known key and clears that field's bit in mask0. The mask then picks the plain constructor or the
 * Kotlin defaults constructor, which is cached in constructorRef. toJson writes all five fields in
 * a fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@SuppressWarnings("WeakerAccess")
class EditionViewConstraintsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditionViewConstraints>() {

    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * order, and -1 means no match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "order",
            "grow",
            "shrink",
            "alignSelf",
            "basisPercent",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "order")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, kotlin.collections.emptySet(), "grow")

    /**
     * alignSelf goes through the adapter Moshi finds for the JsonAlignSelf qualifier, not the
     * plain int adapter.
     */
    private val intAtJsonAlignSelfAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(JsonAlignSelf()), "alignSelf")

    @Volatile
    private var constructorRef: Constructor<EditionViewConstraints>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("EditionViewConstraints").append(')')
    }

    override fun fromJson(reader: JsonReader): EditionViewConstraints {
        // These starting values are placeholders. A field that keeps one still has its mask bit
        // set, so the constructor uses the declared default instead.
        var order: Int? = 0
        var grow: Float? = 0f
        var shrink: Float? = 0f
        var alignSelf: Int? = 0
        var basisPercent: Float? = 0f
        // Bit i stands for the field at options index i. All bits start set, meaning not yet read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws rather than falling back to the default, and a repeated
                    // key overwrites the earlier value.
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and (0xffffffff - 0b00000000000000000000000000000001).toInt()
                }
                1 -> {
                    grow = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grow", "grow", reader)
                    mask0 = mask0 and (0xffffffff - 0b00000000000000000000000000000010).toInt()
                }
                2 -> {
                    shrink = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shrink", "shrink", reader)
                    mask0 = mask0 and (0xffffffff - 0b00000000000000000000000000000100).toInt()
                }
                3 -> {
                    alignSelf = intAtJsonAlignSelfAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alignSelf", "alignSelf", reader)
                    mask0 = mask0 and (0xffffffff - 0b00000000000000000000000000001000).toInt()
                }
                4 -> {
                    basisPercent = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basisPercent", "basisPercent", reader)
                    mask0 = mask0 and (0xffffffff - 0b00000000000000000000000000010000).toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has every bit set except the low five, so this holds only when all five keys
        // were read.
        if (mask0 == 0xffffffe0.toInt()) {
            return EditionViewConstraints(
                order = order!!,
                grow = grow!!,
                shrink = shrink!!,
                alignSelf = alignSelf!!,
                basisPercent = basisPercent!!
            )
        } else {
            // The Kotlin defaults constructor takes the five values, the mask and a marker. For
            // {"grow":2}, mask0 is 0xfffffffd, so grow is 2, while order 1, shrink 1, alignSelf -1
            // and basisPercent -1 come from the defaults.
            val localConstructor = this.constructorRef ?: EditionViewConstraints::class.java.getDeclaredConstructor(Int::class.java, Float::class.java, Float::class.java, Int::class.java, Float::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                order,
                grow,
                shrink,
                alignSelf,
                basisPercent,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EditionViewConstraints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, default values included, in the same order as options.
        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("grow")
        floatAdapter.toJson(writer, value_.grow)
        writer.name("shrink")
        floatAdapter.toJson(writer, value_.shrink)
        writer.name("alignSelf")
        intAtJsonAlignSelfAdapter.toJson(writer, value_.alignSelf)
        writer.name("basisPercent")
        floatAdapter.toJson(writer, value_.basisPercent)
        writer.endObject()
    }
}
