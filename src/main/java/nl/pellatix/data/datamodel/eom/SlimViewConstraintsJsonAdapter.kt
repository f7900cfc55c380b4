/*
 * Converts SlimViewConstraints to and from JSON objects with Moshi. fromJson matches keys against
 * a fixed name table and reads each value through a per-type adapter. It records in a bit mask
 * which of the five fields appeared, and the mask then chooses between the plain constructor and a
 * reflected defaults constructor cached in constructorRef. toJson writes every field back in one
 * fixed order, so the output never relies on defaults.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JSON adapter for [SlimViewConstraints]; alignSelf is read and written through the [JsonAlignSelf] qualifier. */
class SlimViewConstraintsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlimViewConstraints>() {
    /**
     * These indexes are the case numbers selectName returns in fromJson, so reordering the names
     * means renumbering those cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("order", "grow", "shrink", "alignSelf", "basisPercent")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "order",
        )
    /**
     * One float adapter is shared by grow, shrink and basisPercent.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "grow")
    private val intAtJsonAlignSelfAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, setOf(JsonAlignSelf()), "alignSelf")

    /**
     * This is filled by the first partial object and reused after that. If two threads race, each
     * looks up the same constructor and either result may be stored.
     */
    @Volatile
    private var constructorRef: Constructor<SlimViewConstraints>? = null

    override fun toString(): String {
        val stringBuilder: StringBuilder = StringBuilder(41).apply {
            append("GeneratedJsonAdapter(")
            append("SlimViewConstraints")
            append(')')
        }
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): SlimViewConstraints {
        // These starting values are placeholders. A field that is never read keeps its mask bit
        // set, and the defaults constructor then ignores the placeholder.
        var orderValue: Int? = 0
        var growValue: Float? = 0.0f
        var shrinkValue: Float? = 0.0f
        var alignSelfValue: Int? = 0
        var basisPercentValue: Float? = 0.0f
        // All bits start set, and each field read clears one bit: order is bit 0, grow bit 1,
        // shrink bit 2, alignSelf bit 3 and basisPercent bit 4.
        var mask = -1
        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        orderValue = intAdapter.fromJson(reader)
                        // A JSON null for any field throws rather than falling back to the
                        // default. A duplicate key just overwrites the earlier value.
                        if (orderValue == null)
                            throw Util.unexpectedNull("order", "order", reader)
                        mask = mask and 0xfffffffe.toInt();
                    }
                    1 -> {
                        growValue = floatAdapter.fromJson(reader)
                        if (growValue == null)
                            throw Util.unexpectedNull("grow", "grow", reader)
                        mask = mask and 0xfffffffd.toInt()
                    }
                    2 -> {
                        shrinkValue = floatAdapter.fromJson(reader)
                        if (shrinkValue == null)
                            throw Util.unexpectedNull("shrink", "shrink", reader)
                        mask = mask and 0xfffffffb.toInt()
                    }
                    3 -> {
                        alignSelfValue = intAtJsonAlignSelfAdapter.fromJson(reader)
                        if (alignSelfValue == null)
                            throw Util.unexpectedNull("alignSelf", "alignSelf", reader)
                        mask = mask and 0xfffffff7.toInt()
                    }
                    4 -> {
                        basisPercentValue = floatAdapter.fromJson(reader)
                        if (basisPercentValue == null)
                            throw Util.unexpectedNull("basisPercent", "basisPercent", reader)
                        mask = mask and 0xffffffef.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip.
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()
            // All five fields present: call the primary constructor, otherwise let the defaults constructor fill in.
            return@run if (mask == 0xffffffe0.toInt()) {
                SlimViewConstraints(
                    order = orderValue!!,
                    grow = growValue!!,
                    shrink = shrinkValue!!,
                    alignSelf = alignSelfValue!!,
                    basisPercent = basisPercentValue!!
                )
            } else {
                // For example, if only "grow" is present, the mask is 0xfffffffd rather than
                // 0xffffffe0, so this path runs. The still-set bits 0, 2, 3 and 4 make order,
                // shrink, alignSelf and basisPercent take their declared defaults.
                val localConstructor: Constructor<SlimViewConstraints> =
                    this@SlimViewConstraintsJsonAdapter.constructorRef ?: SlimViewConstraints::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this@SlimViewConstraintsJsonAdapter.constructorRef = it
                        it
                    }
                // The mask tells the synthetic constructor which arguments to replace with
                // defaults, and the trailing null fills its marker parameter.
                localConstructor.newInstance(
                    orderValue,
                    growValue,
                    shrinkValue,
                    alignSelfValue,
                    basisPercentValue,
                    mask,
                    null)
            }
        }
    }

    /**
     * Writes all five keys every time, including fields equal to their defaults, in the same order
     * as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: SlimViewConstraints?) {
        // A null value throws here, so nullable slots need the nullSafe wrapper named in the
        // message.
        value_?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            name("order")
            intAdapter.toJson(writer, value_.order)
            name("grow")
            floatAdapter.toJson(writer, value_.grow)
            name("shrink")
            floatAdapter.toJson(writer, value_.shrink)
            name("alignSelf")
            intAtJsonAlignSelfAdapter.toJson(writer, value_.alignSelf)
            name("basisPercent")
            floatAdapter.toJson(writer, value_.basisPercent)
            endObject()
        }
    }
}
