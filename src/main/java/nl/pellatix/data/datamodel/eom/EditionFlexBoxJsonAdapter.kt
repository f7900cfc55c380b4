/*
 * Converts JSON objects to EditionFlexBox and back with Moshi, handing each property to an adapter
 * fetched from the Moshi instance at construction. fromJson reads the object once, matches names
 * against the fixed options table, keeps values in locals and clears a bit in mask0 for each
 * defaulted property it meets. When the object ends, a full mask calls the normal constructor.
 * Otherwise the defaults-aware constructor is looked up by reflection, cached in constructorRef
 * and given the mask so that missing values take the data class defaults.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditionFlexBoxJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditionFlexBox>() {
  /**
   * Order matters: selectName returns the index of the matched name here, and both the when
   * branches in fromJson and the mask bits rely on those indices 0 to 9.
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
      "paddingBottom"
  )

  @Suppress("UNCHECKED_CAST")
  private val editionLayoutParamsAdapter: JsonAdapter<EditionLayoutParams> =
      moshi.adapter(EditionLayoutParams::class.java, emptySet<Annotation>(), "layout")

  private val nullableLightDarkColorAdapter: JsonAdapter<LightDarkColor?> =
      moshi.adapter(LightDarkColor::class.java, emptySet<Annotation>(), "backgroundColor")

  private val nullableEditionBackgroundAdapter: JsonAdapter<EditionBackground?> =
      moshi.adapter(EditionBackground::class.java, emptySet<Annotation>(), "background")

  private val nullableEditionGradientAdapter: JsonAdapter<EditionGradient?> =
      moshi.adapter(EditionGradient::class.java, emptySet<Annotation>(), "gradient")

  /**
   * Built from a parameterized List type, so every element of contents is read and written by the
   * adapter Moshi supplies for EditionView.
   */
  @Suppress("UNCHECKED_CAST")
  private val listOfEditionViewAdapter: JsonAdapter<List<EditionView>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EditionView::class.java),
        emptySet<Annotation>(), "contents")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet<Annotation>(), "dimensionRatio")

  /**
   * One adapter serves all four padding fields; a JSON null for any of them is rejected in
   * fromJson rather than stored.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet<Annotation>(), "paddingTop")

  @Volatile
  private var constructorRef: Constructor<EditionFlexBox>? = null

  override fun toString(): String =
      StringBuilder(36).append("GeneratedJsonAdapter(").append("EditionFlexBox")
        .append(')').toString()

  override fun fromJson(reader: JsonReader): EditionFlexBox {
    var layout: EditionLayoutParams? = null
    var backgroundColor: LightDarkColor? = null
    var background: EditionBackground? = null
    var gradient: EditionGradient? = null
    var contents: List<EditionView>? = null
    // This 0.0 is only a placeholder: if dimensionRatio is absent, its mask bit stays set and the
    // constructor substitutes the declared default 1.0.
    var dimensionRatio = 0.0
    var paddingTop = 0
    var paddingLeft = 0
    var paddingRight = 0
    var paddingBottom = 0

    // Starts with every bit set; bit n stands for constructor parameter n, and reading a defaulted
    // property (indices 5 to 9) clears its bit, so any bit still set means use the default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // layout and contents have no default: an explicit JSON null throws unexpectedNull here,
        // while an absent key is caught after endObject by missingProperty. A repeated key
        // overwrites the earlier value.
        0 ->
          layout = editionLayoutParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "layout", "layout", reader)
        // Nullable properties accept a JSON null and keep it; they have no defaults, so no mask
        // bit tracks them.
        1 ->
          backgroundColor = nullableLightDarkColorAdapter.fromJson(reader)
        2 ->
          background = nullableEditionBackgroundAdapter.fromJson(reader)
        3 ->
          gradient = nullableEditionGradientAdapter.fromJson(reader)
        4 ->
          contents = listOfEditionViewAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("contents", "contents", reader)
        5 ->
        {
          dimensionRatio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dimensionRatio", "dimensionRatio", reader)
          // 0xffffffdf clears only bit 5, the position of dimensionRatio; the next branches clear
          // bits 6 through 9 in the same way.
          mask0 = mask0.and(0xffffffdf.toInt())
        }
        6 ->
        {
          paddingTop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paddingTop", "paddingTop", reader)
          mask0 = mask0.and(0xffffffbf.toInt())
        }
        7 ->
        {
          paddingLeft = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paddingLeft", "paddingLeft", reader)
          mask0 = mask0.and(0xffffff7f.toInt())
        }
        8 ->
        {
          paddingRight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paddingRight", "paddingRight", reader)
          mask0 = mask0.and(0xfffffeff.toInt())
        }
        9 ->
        {
          paddingBottom = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paddingBottom", "paddingBottom", reader)
          mask0 = mask0.and(0xfffffdff.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc1f has every bit set except bits 5 to 9, so it means every defaulted property was
    // present. Example: JSON lacking only paddingLeft leaves bit 7 set, mask0 becomes 0xfffffc9f,
    // and the else branch lets the constructor fill paddingLeft with 0.
    if (mask0 == 0xfffffc1f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      return EditionFlexBox(
          layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
          backgroundColor = backgroundColor,
          background = background,
          gradient = gradient,
          contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
          dimensionRatio = dimensionRatio,
          paddingTop = paddingTop,
          paddingLeft = paddingLeft,
          paddingRight = paddingRight,
          paddingBottom = paddingBottom
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.

      @Suppress("UNCHECKED_CAST")
      return (this.constructorRef ?: EditionFlexBox::class.java.getDeclaredConstructor(
          EditionLayoutParams::class.java, LightDarkColor::class.java, EditionBackground::class.java, EditionGradient::class.java, List::class.java, Double::class.java, Int::class.java, Int::class.java,
          Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }).newInstance(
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
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EditionFlexBox?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Numeric fields are written even when they equal their defaults, so JSON written here and
    // read back by fromJson takes the direct constructor path.
    writer.beginObject()
    writer.name("layout")
    editionLayoutParamsAdapter.toJson(writer, value_.layout)
    writer.name("backgroundColor")
    nullableLightDarkColorAdapter.toJson(writer, value_.backgroundColor)
    writer.name("background")
    nullableEditionBackgroundAdapter.toJson(writer, value_.background)
    writer.name("gradient")
    nullableEditionGradientAdapter.toJson(writer, value_.gradient)
    writer.name("contents")
    listOfEditionViewAdapter.toJson(writer, value_.contents)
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
