/*
 * Reads and writes TextOverrideValue as a JSON object with ten named members, handing each member
 * to a Moshi adapter for its type. fromJson matches names by index against options, keeps the
 * values in locals and clears one bit of a mask for each member it sees. The mask then chooses
 * between the plain constructor and Kotlin's default-argument constructor, which is looked up by
 * reflection once and cached. toJson writes all ten members in a fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ObjectLiteralToLambda",
    "UseExpressionBody",
    "RedundantVisibilityModifier",
    "PublicApiImplicitType",
    "LocalVariableName",
    "RedundantExplicitType",
    "LongLine",
    "ClassName",
)
class TextOverrideValueJsonAdapter(moshi: Moshi) : JsonAdapter<TextOverrideValue>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branches in fromJson; reordering either side pairs values with the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "size",
        "backgroundColor", "fontDefinition", "letterSpacing", "lineHeight", "shadowColor",
        "shadowColorOffsetX", "shadowColorOffsetY", "shadowRadius")

    /**
     * Shared by color, backgroundColor and shadowColor.
     */
    private val nullableLightDarkColorAdapter: JsonAdapter<LightDarkColor?> =
        moshi.adapter(LightDarkColor::class.java, emptySet(), "color")

    /**
     * Boxed Float, so a JSON null is accepted and stored as null; shared by size, letterSpacing,
     * lineHeight and shadowRadius.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "size")

    private val nullableEditionFontDefinitionAdapter:
            JsonAdapter<EditionFontDefinition?> =
        moshi.adapter(EditionFontDefinition::class.java, emptySet(), "fontDefinition")

    /**
     * Primitive float, used only for the two shadow offsets, which may not be null.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "shadowColorOffsetX")

    /**
     * Set on the first read that lacks a member; volatile so other threads see the cached
     * constructor, and a race only costs a second lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TextOverrideValue>? = null

    /**
     * 39 is the exact length of the result: 21 characters of prefix, 17 of the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TextOverrideValue").append(')') }

    override fun fromJson(reader: JsonReader): TextOverrideValue {
        var color: LightDarkColor? = null
        var size: Float? = null
        var backgroundColor: LightDarkColor? = null
        var fontDefinition: EditionFontDefinition? = null
        var letterSpacing: Float? = null
        var lineHeight: Float? = null
        var shadowColor: LightDarkColor? = null
        // The offsets start as non-null 0f placeholders; when a member is absent, its mask bit
        // makes the constructor use its own default instead.
        var shadowColorOffsetX: Float? = 0f
        var shadowColorOffsetY: Float? = 0f
        var shadowRadius: Float? = null
        // All bits start set; reading the member at index i clears bit i, so a bit still set later
        // means that member never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their value, so extra members
            // are ignored; a repeated name overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    color = this.nullableLightDarkColorAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    size = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    backgroundColor = this.nullableLightDarkColorAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    fontDefinition = this.nullableEditionFontDefinitionAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    letterSpacing = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    lineHeight = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    shadowColor = this.nullableLightDarkColorAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // A JSON null here throws through Util.unexpectedNull, naming the member,
                    // rather than putting null into a non-null field.
                    shadowColorOffsetX = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadowColorOffsetX", "shadowColorOffsetX", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    shadowColorOffsetY = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadowColorOffsetY", "shadowColorOffsetY", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    shadowRadius = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
            }
        }
        reader.endObject()
        // True only when all ten low bits are cleared: -1 with bits 0 to 9 removed is 0xFFFFFC00,
        // which is -1024. Every member was then present, so the plain constructor needs no
        // defaults, and the !! below cannot fail because both offsets were read as non-null.
        if (mask0 == -1024) {
            @Suppress("UNCHECKED_CAST")
            return TextOverrideValue(
                color ,
                size ,
                backgroundColor ,
                fontDefinition ,
                letterSpacing ,
                lineHeight ,
                shadowColor ,
                shadowColorOffsetX!! ,
                shadowColorOffsetY!! ,
                shadowRadius ,
            )
        } else {
            // Otherwise the default-argument constructor takes the ten values, the mask and a
            // marker; each set bit makes it use the declared default, so a missing
            // shadowColorOffsetX leaves bit 7 (128) set and its 0f placeholder is discarded.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = TextOverrideValue::class.java.getDeclaredConstructor(
                    LightDarkColor::class.java,
                    Float::class.javaObjectType,
                    LightDarkColor::class.java,
                    EditionFontDefinition::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    LightDarkColor::class.java,
                    Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Float::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            return localConstructor.newInstance(
                color ,
                size ,
                backgroundColor ,
                fontDefinition ,
                letterSpacing ,
                lineHeight ,
                shadowColor ,
                shadowColorOffsetX ,
                shadowColorOffsetY ,
                shadowRadius ,
                mask0,
                null
            )
        }
    }

    /**
     * Every member name is written, null ones included; whether a null member actually appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, `value_`: TextOverrideValue?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        this.nullableLightDarkColorAdapter.toJson(writer, `value_`.color)
        writer.name("size")
        this.nullableFloatAdapter.toJson(writer, `value_`.size)
        writer.name("backgroundColor")
        this.nullableLightDarkColorAdapter.toJson(writer, `value_`.backgroundColor)
        writer.name("fontDefinition")
        this.nullableEditionFontDefinitionAdapter.toJson(writer, `value_`.fontDefinition)
        writer.name("letterSpacing")
        this.nullableFloatAdapter.toJson(writer, `value_`.letterSpacing)
        writer.name("lineHeight")
        this.nullableFloatAdapter.toJson(writer, `value_`.lineHeight)
        writer.name("shadowColor")
        this.nullableLightDarkColorAdapter.toJson(writer, `value_`.shadowColor)
        writer.name("shadowColorOffsetX")
        this.floatAdapter.toJson(writer, `value_`.shadowColorOffsetX)
        writer.name("shadowColorOffsetY")
        this.floatAdapter.toJson(writer, `value_`.shadowColorOffsetY)
        writer.name("shadowRadius")
        this.nullableFloatAdapter.toJson(writer, `value_`.shadowRadius)
        writer.endObject()
    }
}
