/*
 * Converts SlimFlexBox to and from a JSON object through Moshi, handing each property to a nested
 * adapter looked up once when the adapter is built. fromJson reads keys in any order into locals
 * and keeps a bit mask of which properties with defaults were present. It then builds the object
 * either with the primary constructor or, when some are absent, with the synthetic defaults
 * constructor found by reflection and cached in constructorRef. toJson writes every property back
 * in a fixed order under the same names fromJson accepts.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SlimFlexBoxJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlimFlexBox>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson must keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "layout",
        "backgroundColor",
        "background",
        "gradient",
        "contents",
        "dimensionRatio",
        "paddingTop",
        "paddingLeft",
        "paddingRight",
        "paddingBottom",
    )

    private val slimLayoutParamsAdapter: JsonAdapter<SlimLayoutParams> =
        moshi.adapter(
            SlimLayoutParams::class.java,
            emptySet(),
            "layout",
        )

    /**
     * Nullable adapters: a JSON null is stored as null for backgroundColor, background and
     * gradient, unlike layout and contents, which reject it.
     */
    private val nullableLightDarkColorAdapter: JsonAdapter<LightDarkColor?> =
        moshi.adapter(
            LightDarkColor::class.java,
            emptySet(),
            "backgroundColor",
        )

    private val nullableSlimBackgroundAdapter: JsonAdapter<SlimBackground?> =
        moshi.adapter(
            SlimBackground::class.java,
            emptySet(),
            "background",
        )

    private val nullableSlimGradientAdapter: JsonAdapter<SlimGradient?> =
        moshi.adapter(
            SlimGradient::class.java,
            emptySet(),
            "gradient",
        )

    /**
     * The parameterized List type lets Moshi pick an element adapter for SlimView instead of
     * treating the list as raw.
     */
    private val listOfSlimViewAdapter: JsonAdapter<List<SlimView>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SlimView::class.java,
            ),
            emptySet(),
            "contents",
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "dimensionRatio")

    /**
     * One adapter serves all four paddings; the name given here is only the one passed at lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "paddingTop")

    @Volatile
    private var constructorRef: Constructor<SlimFlexBox>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SlimFlexBox)"

    override fun fromJson(reader: JsonReader): SlimFlexBox {
        var layout: SlimLayoutParams? = null
        var backgroundColor: LightDarkColor? = null
        var background: SlimBackground? = null
        var gradient: SlimGradient? = null
        var contents: List<SlimView>? = null
        var dimensionRatio = 0.0
        var paddingTop = 0
        var paddingLeft = 0
        var paddingRight = 0
        var paddingBottom = 0
        // Starts with every bit set; reading a property with a default clears its bit:
        // backgroundColor 2, dimensionRatio 32, then the paddings 64, 128, 256 and 512. The
        // branches for layout, background, gradient and contents clear no bit.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so the loop stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws unexpectedNull at once, while an absent key is only detected
                // after endObject through missingProperty.
                0 -> layout =
                    slimLayoutParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "layout",
                        "layout",
                        reader,
                    )

                1 -> {
                    backgroundColor = nullableLightDarkColorAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, because an explicit
                    // null still counts as supplied.
                    mask1 = mask1 and 2.inv()
                }

                2 -> background = nullableSlimBackgroundAdapter.fromJson(reader)
                3 -> gradient = nullableSlimGradientAdapter.fromJson(reader)
                4 -> contents =
                    listOfSlimViewAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contents",
                        "contents",
                        reader,
                    )

                5 -> {
                    // A null from the adapter is reported through unexpectedNull with the property
                    // name, the same as for the four paddings below.
                    dimensionRatio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dimensionRatio",
                        "dimensionRatio",
                        reader,
                    )
                    mask1 = mask1 and 32.inv()
                }

                6 -> {
                    paddingTop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paddingTop",
                        "paddingTop",
                        reader,
                    )
                    mask1 = mask1 and 64.inv()
                }

                7 -> {
                    paddingLeft = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paddingLeft",
                        "paddingLeft",
                        reader,
                    )
                    mask1 = mask1 and 128.inv()
                }

                8 -> {
                    paddingRight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paddingRight",
                        "paddingRight",
                        reader,
                    )
                    mask1 = mask1 and 256.inv()
                }

                9 -> {
                    paddingBottom = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paddingBottom",
                        "paddingBottom",
                        reader,
                    )
                    mask1 = mask1 and 512.inv()
                }
            }
        }
        reader.endObject()
        // All properties with default values were present, so the primary constructor can be used.
        if (mask1 == -995) {
            // Reached only when mask1 is -995: the six cleared bits sum to 2+32+64+128+256+512 =
            // 994, and -1 - 994 = -995. If paddingTop is missing, its bit 64 stays set, mask1 is
            // -931, and the reflective path below runs.
            return SlimFlexBox(
                layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
                backgroundColor = backgroundColor,
                background = background,
                gradient = gradient,
                contents = contents
                    ?: throw Util.missingProperty("contents", "contents", reader),
                dimensionRatio = dimensionRatio,
                paddingTop = paddingTop,
                paddingLeft = paddingLeft,
                paddingRight = paddingRight,
                paddingBottom = paddingBottom,
            )
        }
        // The parameter list mirrors the defaults constructor: the ten properties in declaration
        // order, one extra int that carries the mask, then the marker type.
        val localConstructor: Constructor<SlimFlexBox> =
            this.constructorRef ?: SlimFlexBox::class.java.getDeclaredConstructor(
                SlimLayoutParams::class.java,
                LightDarkColor::class.java,
                SlimBackground::class.java,
                SlimGradient::class.java,
                List::class.java,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Passing mask1 lets each bit still set select that parameter's default value inside the
        // constructor; the marker slot takes null. Example: with only paddingTop absent, bit 64 is
        // set and paddingTop gets its default instead of the local 0.
        return localConstructor.newInstance(
            layout ?: throw Util.missingProperty("layout", "layout", reader),
            backgroundColor,
            background,
            gradient,
            contents ?: throw Util.missingProperty("contents", "contents", reader),
            dimensionRatio,
            paddingTop,
            paddingLeft,
            paddingRight,
            paddingBottom,
            mask1,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SlimFlexBox?,
    ) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every key is written, including nullable properties that are null, so reading this
        // output back clears all six mask bits and takes the primary constructor path.
        writer.beginObject()
        writer.name("layout")
        slimLayoutParamsAdapter.toJson(writer, value_.layout)
        writer.name("backgroundColor")
        nullableLightDarkColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("background")
        nullableSlimBackgroundAdapter.toJson(writer, value_.background)
        writer.name("gradient")
        nullableSlimGradientAdapter.toJson(writer, value_.gradient)
        writer.name("contents")
        listOfSlimViewAdapter.toJson(writer, value_.contents)
        writer.name("dimensionRatio")
        doubleAdapter.toJson(writer, value_.dimensionRatio)
        writer.name("paddingTop")
        intAdapter.toJson(writer, value_.paddingTop)
        writer.name("paddingLeft")
        intAdapter.toJson(writer, value_.paddingLeft)
        writer.name("paddingRight")
        intAdapter.toJson(writer, value_.paddingRight)
        writer.name("paddingBottom")
        intAdapter.toJson(writer, value_.paddingBottom)
        writer.endObject()
    }
}
