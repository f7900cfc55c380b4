/*
 * Converts SlimTextStyle to and from a JSON object with fourteen named keys, handing each value to
 * a nested Moshi adapter built once in the constructor. Reading collects values into locals plus a
 * bitmask with one bit per constructor parameter that has a default, clearing a bit when its key
 * is seen. If every defaulted key appeared, the primary constructor is called directly; otherwise
 * a reflected default-argument constructor receives the mask so absent parameters take their
 * declared defaults. Writing emits every key in a fixed order, and the cached Constructor in
 * constructorRef is the only state kept between calls.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every nested adapter is resolved in the field initializers, so constructing this adapter fails
 * at once if the given Moshi cannot supply one of them.
 */
class SlimTextStyleJsonAdapter(moshi: Moshi) : JsonAdapter<SlimTextStyle>() {

  /**
   * The index of each name here is what selectName returns and what the when branches in fromJson
   * match on, so inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
      "color", "responsive", "size", "alignX", "alignY", "fontDefinition", "letterSpacing",
      "lineHeight", "shadowColor", "shadowColorOffsetX", "shadowColorOffsetY", "shadowRadius",
      "overrides")

  /**
   * Shared by backgroundColor and shadowColor for both reading and writing.
   */
  private val nullableLightDarkColorAdapter: JsonAdapter<LightDarkColor?> =
      moshi.adapter(LightDarkColor::class.java, emptySet(), "backgroundColor")

  private val lightDarkColorAdapter: JsonAdapter<LightDarkColor> =
      moshi.adapter(LightDarkColor::class.java, emptySet(), "color")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "responsive")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "size")

  /**
   * The JsonAlignX qualifier makes Moshi pick the adapter registered for that annotation on Int,
   * so the JSON form of alignX is decided by that adapter.
   */
  private val intAtJsonAlignXAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, setOf(JsonAlignX()), "alignX")

  private val intAtJsonAlignYAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, setOf(JsonAlignY()), "alignY")

  private val editionFontDefinitionAdapter: JsonAdapter<EditionFontDefinition> =
      moshi.adapter(EditionFontDefinition::class.java, emptySet(), "fontDefinition")

  /**
   * Boxed Float type so a JSON null comes back as null; shared by letterSpacing, lineHeight and
   * shadowRadius.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "letterSpacing")

  /**
   * Types.newParameterizedType builds List<TextOverride> so Moshi resolves an adapter for the
   * TextOverride elements rather than for a raw List.
   */
  private val listOfTextOverrideAdapter: JsonAdapter<List<TextOverride>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TextOverride::class.java),
      emptySet(), "overrides")

  override fun toString(): String = "GeneratedJsonAdapter(${"SlimTextStyle"})"

  @Volatile private var constructorRef: Constructor<SlimTextStyle>? = null

  override fun fromJson(reader: JsonReader): SlimTextStyle {
        // These starting values, copied below into alignY and shadowColorOffsetX, give the
        // primitive constructor parameters non-null arguments when a key is absent; the mask bit
        // then stays set and SlimTextStyle's declared default is used.
        var responsive: Boolean? = false
        var alignX: Int? = 0
        var shadowColorOffsetY: Float? = 0f
        reader.beginObject()
    // Bit i stands for constructor parameter i and starts set; reading a defaulted key clears its
    // bit, e.g. responsive is option and parameter 2 and clears 4 = 1 shl 2. Required color (bit
    // 1), size (bit 3) and fontDefinition (bit 6) never touch the mask.
    var mask = -1
        var size: Float? = null
        var backgroundColor: LightDarkColor? = null
        var color: LightDarkColor? = null
        var overrides: List<TextOverride>? = null
        var fontDefinition: EditionFontDefinition? = null
        var letterSpacing: Float? = null
        var lineHeight: Float? = null
        var shadowColor: LightDarkColor? = null
        var shadowRadius: Float? = null
        var alignY: Int? = alignX
        var shadowColorOffsetX: Float? = shadowColorOffsetY
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values so the reader is positioned at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the constructor receives null
                    // rather than the declared default; only an absent key gets the default.
                    backgroundColor = nullableLightDarkColorAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null throws here, while an absent key is caught later by
                    // missingProperty; a repeated key just overwrites the earlier value.
                    color = lightDarkColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                }
                2 -> {
                    responsive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responsive", "responsive", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    size = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                }
                4 -> {
                    alignX = intAtJsonAlignXAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alignX", "alignX", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    alignY = intAtJsonAlignYAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alignY", "alignY", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    fontDefinition = editionFontDefinitionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fontDefinition", "fontDefinition", reader)
                }
                7 -> {
                    letterSpacing = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    lineHeight = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    shadowColor = nullableLightDarkColorAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    // Defaulted yet non-null: null throws, but leaving the key out falls back to
                    // the default.
                    shadowColorOffsetX = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("shadowColorOffsetX", "shadowColorOffsetX", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    shadowColorOffsetY = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("shadowColorOffsetY", "shadowColorOffsetY", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    shadowRadius = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    overrides = listOfTextOverrideAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("overrides", "overrides", reader)
                    mask = mask and 8192.inv()
                }
            }
        }
        reader.endObject()
        // -16310 is -1 with bits 0, 2, 4, 5 and 7 to 13 cleared:
        // 1+4+16+32+128+256+512+1024+2048+4096+8192 = 16309, and -1 - 16309 = -16310. Required
        // keys have no bits, so this branch is also taken when color, size or fontDefinition is
        // missing, and the missingProperty checks below still throw.
        if (mask == -16310) {
            // All parameters with reflection default values are present

            @Suppress("UNCHECKED_CAST", "UNCHECKED_CAST")
            return SlimTextStyle(
                    backgroundColor,
                    color ?: throw Util.missingProperty("color", "color", reader),
                    responsive!!,
                    size ?: throw Util.missingProperty("size", "size", reader),
                    alignX!!,
                    alignY!!,
                    fontDefinition ?: throw Util.missingProperty("fontDefinition", "fontDefinition", reader),
                    letterSpacing,
                    lineHeight,
                    shadowColor,
                    shadowColorOffsetX!!,
                    shadowColorOffsetY!!,
                    shadowRadius,
                    overrides as List<TextOverride>
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is the fourteen parameter types, then an Int for the mask and the
                // DefaultConstructorMarker, matching Kotlin's synthetic default-argument
                // constructor; primitive versus boxed Float must match each property's nullability
                // or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = SlimTextStyle::class.java.getDeclaredConstructor(
                        LightDarkColor::class.java,
                        LightDarkColor::class.java,
                        Boolean::class.javaPrimitiveType,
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
                        ).also { constructorRef = it }
            }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the trailing null fills the marker parameter; missing required properties throw
            // while the arguments are evaluated, before the constructor runs.
            return localConstructor.newInstance(
                    backgroundColor,
                    color ?: throw Util.missingProperty("color", "color", reader),
                    responsive,
                    size ?: throw Util.missingProperty("size", "size", reader),
                    alignX,
                    alignY,
                    fontDefinition ?: throw Util.missingProperty("fontDefinition", "fontDefinition", reader),
                    letterSpacing,
                    lineHeight,
                    shadowColor,
                    shadowColorOffsetX,
                    shadowColorOffsetY,
                    shadowRadius,
                    overrides,
                    mask,
                    null
            )
        }
  }

  override fun toJson(writer: JsonWriter, value_: SlimTextStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as options; for the nullable properties, whether a
    // null keeps its key depends on the writer's serializeNulls setting.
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
}
