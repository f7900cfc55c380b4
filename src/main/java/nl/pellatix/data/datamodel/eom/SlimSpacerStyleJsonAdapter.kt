/*
 * Converts SlimSpacerStyle to and from a JSON object with the keys height, width and color.
 * fromJson reads the keys in any order and records in a bitmask which defaulted fields were
 * present. If both were present it uses the plain constructor; otherwise it uses the Kotlin
 * defaults constructor, which it finds by reflection and caches in constructorRef. toJson writes
 * all three keys in a fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SlimSpacerStyleJsonAdapter(moshi: Moshi) : JsonAdapter<SlimSpacerStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height", "width", "color")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

  private val nullableLightDarkColorAdapter: JsonAdapter<LightDarkColor?> =
      moshi.adapter(LightDarkColor::class.java, emptySet(), "color")

  @Volatile
  private var constructorRef: Constructor<SlimSpacerStyle>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SlimSpacerStyle").append(')') }

  override fun fromJson(reader: JsonReader): SlimSpacerStyle {
    var height: Int? = 0
    var width: Int? = 0
    var color: LightDarkColor? = null
    // Reading height clears bit 0 and reading width clears bit 1, and a set bit tells the defaults
    // constructor to use that parameter's default. For example, {"height":4} leaves 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected instead of falling back to the default.
            height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
                reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
                reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            color = nullableLightDarkColorAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when both height and width were read.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SlimSpacerStyle(
          height = height as Int,
          width = width as Int,
          color = color
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SlimSpacerStyle> = this.constructorRef ?:
          SlimSpacerStyle::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          LightDarkColor::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(
          height,
          width,
          color,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SlimSpacerStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value_.height)

    writer.name("width")
    intAdapter.toJson(writer, value_.width)

    writer.name("color")
    nullableLightDarkColorAdapter.toJson(writer, value_.color)

    writer.endObject()
  }
}
