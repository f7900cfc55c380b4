/*
 * Converts SlimLayoutParams to and from a JSON object of five integer properties, each through a
 * Moshi adapter picked by its own qualifier annotation. fromJson reads names in any order, skips
 * unknown ones and records in a bit mask which properties appeared. It then builds the object with
 * the plain constructor, or with a reflected defaults constructor that fills in the absent ones.
 * toJson always writes all five in a fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SlimLayoutParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SlimLayoutParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("direction",
      "wrap", "justifyContent", "alignContent", "alignItems")

  /**
   * Asking for Int with this qualifier makes Moshi return the adapter registered for that
   * annotation, not the plain Int adapter; the next four fields work the same way.
   */
  private val intAtJsonFlexDirectionAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, setOf(JsonFlexDirection()), "direction")

  private val intAtJsonFlexWrapAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, setOf(JsonFlexWrap()), "wrap")

  private val intAtJsonJustifyContentAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, setOf(JsonJustifyContent()),
      "justifyContent")

  private val intAtJsonAlignContentAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, setOf(JsonAlignContent()), "alignContent")

  private val intAtJsonAlignItemsAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, setOf(JsonAlignItems()), "alignItems")

  /**
   * Looked up on the first parse that lacks a property and reused afterwards; volatile makes the
   * stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<SlimLayoutParams>? = null

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("SlimLayoutParams").append(')')
  }

  override fun fromJson(reader: JsonReader): SlimLayoutParams {
    var direction: Int? = 0
    var wrap: Int? = 0
    var justifyContent: Int? = 0
    var alignContent: Int? = 0
    var alignItems: Int? = 0
    // Starts with all bits set; bit n is cleared when the property at index n of options is read,
    // so bits still set mark absent properties.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a present property throws rather than falling back to the default.
          direction = intAtJsonFlexDirectionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("direction", "direction", reader)
          mask1 = mask1 and (1.inv())
        }
        1 -> {
          wrap = intAtJsonFlexWrapAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("wrap", "wrap", reader)
          mask1 = mask1 and (2.inv())
        }
        2 -> {
          justifyContent = intAtJsonJustifyContentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("justifyContent", "justifyContent", reader)
          mask1 = mask1 and (4.inv())
        }
        3 -> {
          alignContent = intAtJsonAlignContentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("alignContent", "alignContent", reader)
          mask1 = mask1 and (8.inv())
        }
        4 -> {
          alignItems = intAtJsonAlignItemsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("alignItems", "alignItems", reader)
          mask1 = mask1 and (16.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when bits 0 to 4 are all clear does mask1 equal 0xffffffe0; for example, with just
    // direction and wrap present, mask1 is 0xfffffffc and the defaults path is taken.
    return if (mask1 == 0xffffffe0.toInt()) {
      // Every property was present, so the plain constructor can be used without the defaults mask.
      SlimLayoutParams(
          direction!!,
          wrap!!,
          justifyContent!!,
          alignContent!!,
          alignItems!!
      )
    } else {
      val localConstructor: Constructor<SlimLayoutParams> = this.constructorRef ?:
          SlimLayoutParams::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Kotlin's defaults constructor replaces each argument whose mask bit is set with its
      // declared default, so the zeros passed for absent properties are not kept; the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          direction,
          wrap,
          justifyContent,
          alignContent,
          alignItems,
          mask1,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SlimLayoutParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
