/*
 * Converts EditionTextStyle to and from JSON objects with Moshi, delegating each property to an
 * adapter fetched once from the Moshi instance in the constructor. fromJson reads keys in any
 * order into locals and records in a bit mask which defaulted properties appeared. When every
 * defaulted property was present, it builds the object through the primary constructor; otherwise
 * it uses the reflective defaults constructor, which fills in the rest. A required property that
 * is missing, or a non-null one given as JSON null, makes it throw. toJson writes all fourteen
 * properties in one fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class EditionTextStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditionTextStyle>() {
    /**
     * selectName returns the index of the matched name in this list, so the order here must match
     * the case numbers in fromJson; for example "size" at index 3 is handled by case 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "backgroundColor",
            "color",
            "responsive",
            "size",
            "alignX",
            "alignY",
            "fontDefinition",
            "letterSpacing",
            "lineHeight",
            "shadowColor",
            "shadowColorOffsetX",
            "shadowColorOffsetY",
            "shadowRadius",
            "overrides",
        )

    /**
     * Shared by backgroundColor and shadowColor; the property name passed to moshi.adapter only
     * makes lookup error messages more specific.
     */
    private val nullableLightDarkColorAdapter: JsonAdapter<LightDarkColor?> =
        moshi.adapter(
            LightDarkColor::class.java,
            emptySet(),
            "backgroundColor"
        )

    /**
     * Typed nullable although color is required: fromJson turns a null result into unexpectedNull.
     */
    private val lightDarkColorAdapter: JsonAdapter<LightDarkColor?> =
        moshi.adapter(
            LightDarkColor::class.java,
            emptySet(),
            "color"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "responsive"
        )

    /**
     * Reused for size, shadowColorOffsetX and shadowColorOffsetY, all non-null floats.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.javaPrimitiveType,
            emptySet(),
            "size"
        )

    /**
     * Looked up with the JsonAlignX qualifier, so Moshi picks the adapter registered for that
     * annotation instead of the plain Int adapter; the alignY adapter below works the same way
     * with JsonAlignY.
     */
    private val intAtJsonAlignXAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            setOf(JsonAlignX()),
            "alignX"
        )

    private val intAtJsonAlignYAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            setOf(JsonAlignY()),
            "alignY"
        )

    private val editionFontDefinitionAdapter: JsonAdapter<EditionFontDefinition?> =
        moshi.adapter(
            EditionFontDefinition::class.java,
            emptySet(),
            "fontDefinition"
        )

    /**
     * Boxed Float type, so a JSON null passes through as null; reused for letterSpacing,
     * lineHeight and shadowRadius.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "letterSpacing"
        )

    /**
     * The list type is built at runtime because List<TextOverride> has no class literal;
     * MutableList maps to java.util.List here.
     */
    private val listOfTextOverrideAdapter: JsonAdapter<List<TextOverride>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                TextOverride::class.java
            ),
            emptySet(),
            "overrides"
        )

    /**
     * Caches the defaults constructor found by reflection on the first fallback in fromJson;
     * because it is volatile, a value stored by one thread is seen by others, which would
     * otherwise repeat the lookup.
     */
    @Volatile private var constructorRef: Constructor<EditionTextStyle>? = null

    override fun fromJson(reader: JsonReader): EditionTextStyle {
        // Each set bit marks a defaulted parameter that was absent from the JSON
        var mask: Int = -1

        reader.beginObject()
        // Primitive locals start at placeholder values; if their key is absent, their mask bit
        // stays set and the defaults constructor substitutes the declared default, so a
        // placeholder never reaches the object.
        var _backgroundColor: LightDarkColor? = null
        var _color: LightDarkColor? = null
        var _responsive: Boolean = false
        var _size: Float? = null
        var _alignX: Int = 0
        var _alignY: Int = 0
        var _fontDefinition: EditionFontDefinition? = null
        var _letterSpacing: Float? = null
        var _lineHeight: Float? = null
        var _shadowColor: LightDarkColor? = null
        var _shadowColorOffsetX: Float = 0f
        var _shadowColorOffsetY: Float = 0f
        var _shadowRadius: Float? = null
        var _overrides: List<TextOverride>? = null

        // A repeated key overwrites the earlier value and clears the same mask bit again, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _backgroundColor = nullableLightDarkColorAdapter.fromJson(reader)
                    // Bit n stands for constructor parameter n; backgroundColor is parameter 0, so
                    // 0xfffffffe clears bit 0. An explicit JSON null still clears the bit, so that
                    // null replaces the default.
                    mask = mask and 0xfffffffe.toInt()
                }
                // Required properties (color, size, fontDefinition) never clear a mask bit; their
                // absence is caught after the loop by missingProperty.
                1 -> _color = lightDarkColorAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "color",
                    "color",
                    reader
                )
                2 -> {
                    _responsive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "responsive",
                        "responsive",
                        reader
                    )
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> _size = floatAdapter.fromJson(reader)
                    ?: throw unexpectedNull("size", "size", reader)
                4 -> {
                    _alignX = intAtJsonAlignXAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "alignX",
                        "alignX",
                        reader
                    )
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    _alignY = intAtJsonAlignYAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "alignY",
                        "alignY",
                        reader
                    )
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> _fontDefinition =
                    editionFontDefinitionAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "fontDefinition",
                        "fontDefinition",
                        reader
                    )
                7 -> {
                    _letterSpacing = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    _lineHeight = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    _shadowColor = nullableLightDarkColorAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    _shadowColorOffsetX = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("shadowColorOffsetX", "shadowColorOffsetX", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    _shadowColorOffsetY = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("shadowColorOffsetY", "shadowColorOffsetY", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    _shadowRadius = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    _overrides = listOfTextOverrideAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "overrides",
                        "overrides",
                        reader
                    )
                    mask = mask and 0xffffdfff.toInt()
                }
                -1 -> {
                    // For an unknown key, the name and its whole value, nested or not, are
                    // consumed so the reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc04a has bits 1, 3 and 6 set (the required properties, never cleared) plus every
        // bit from 14 up (no such parameters), so mask equals it only when all eleven defaulted
        // properties were read. For example, with only lineHeight (bit 8) absent, mask is
        // 0xffffc14a and the defaults path runs.
        if (mask == (0xffffc04a).toInt()) {
            // Every property was present here, and case 13 rejects a null overrides list, so the
            // cast of _overrides below holds.
            return EditionTextStyle(
                backgroundColor = _backgroundColor,
                color = _color ?: throw missingProperty(
                    "color",
                    "color",
                    reader
                ),
                responsive = _responsive,
                size = _size ?: throw missingProperty(
                    "size",
                    "size",
                    reader
                ),
                alignX = _alignX,
                alignY = _alignY,
                fontDefinition = _fontDefinition ?: throw missingProperty(
                    "fontDefinition",
                    "fontDefinition",
                    reader
                ),
                letterSpacing = _letterSpacing,
                lineHeight = _lineHeight,
                shadowColor = _shadowColor,
                shadowColorOffsetX = _shadowColorOffsetX,
                shadowColorOffsetY = _shadowColorOffsetY,
                shadowRadius = _shadowRadius,
                overrides = _overrides as List<TextOverride>,
            )
        } else {
            // Some defaulted properties are absent: go through the synthetic defaults constructor
            var localConstructor = constructorRef

            if (localConstructor == null) {
                // getDeclaredConstructor needs the exact synthetic signature: the fourteen
                // parameter types in declaration order, then the Int mask and the
                // default-constructor marker type.
                localConstructor = EditionTextStyle::class.java.getDeclaredConstructor(
                    LightDarkColor::class.java,
                    LightDarkColor::class.java,
                    java.lang.Boolean.TYPE,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    EditionFontDefinition::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    LightDarkColor::class.java,
                    Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Float::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            val constructor = localConstructor
            // The mask fills the trailing Int slot, so the constructor uses the declared default
            // for each parameter whose bit is set; the marker argument is null. Required
            // properties are still checked here and throw missingProperty if absent.
            return constructor.newInstance(
                _backgroundColor,
                _color ?: throw missingProperty(
                    "color",
                    "color",
                    reader
                ),
                _responsive,
                _size ?: throw missingProperty(
                    "size",
                    "size",
                    reader
                ),
                _alignX,
                _alignY,
                _fontDefinition ?: throw missingProperty(
                    "fontDefinition",
                    "fontDefinition",
                    reader
                ),
                _letterSpacing,
                _lineHeight,
                _shadowColor,
                _shadowColorOffsetX,
                _shadowColorOffsetY,
                _shadowRadius,
                _overrides,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EditionTextStyle?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in the same order as options, including nullable ones whose
        // value is null; those are passed to their adapters unchanged.
        writer.beginObject()
        writer.name("backgroundColor")
        nullableLightDarkColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("color")
        lightDarkColorAdapter.toJson(writer, value_.color)
        writer.name("responsive")
        booleanAdapter.toJson(writer, value_.responsive)
        writer.name("size")
        floatAdapter.toJson(writer, value_.size)
        writer.name("alignX")
        intAtJsonAlignXAdapter.toJson(writer, value_.alignX)
        writer.name("alignY")
        intAtJsonAlignYAdapter.toJson(writer, value_.alignY)
        writer.name("fontDefinition")
        editionFontDefinitionAdapter.toJson(writer, value_.fontDefinition)
        writer.name("letterSpacing")
        nullableFloatAdapter.toJson(writer, value_.letterSpacing)
        writer.name("lineHeight")
        nullableFloatAdapter.toJson(writer, value_.lineHeight)
        writer.name("shadowColor")
        nullableLightDarkColorAdapter.toJson(writer, value_.shadowColor)
        writer.name("shadowColorOffsetX")
        floatAdapter.toJson(writer, value_.shadowColorOffsetX)
        writer.name("shadowColorOffsetY")
        floatAdapter.toJson(writer, value_.shadowColorOffsetY)
        writer.name("shadowRadius")
        nullableFloatAdapter.toJson(writer, value_.shadowRadius)
        writer.name("overrides")
        listOfTextOverrideAdapter.toJson(writer, value_.overrides)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the class name and 1
     * for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EditionTextStyle").append(')')
    }
}
