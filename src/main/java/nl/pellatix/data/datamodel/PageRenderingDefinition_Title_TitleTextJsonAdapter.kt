/*
 * Converts a PageRenderingDefinition.Title.TitleText to and from a JSON object holding text, color
 * and visible, using one Moshi adapter per field type. fromJson accepts the names in any order and
 * skips unknown names. It throws if any of the three is null or absent, and with no defaulted
 * fields it always calls the constructor directly. toJson writes the three names in that fixed
 * order.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageRenderingDefinition_Title_TitleTextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageRenderingDefinition.Title.TitleText>() {
  /**
   * The index order must match the branches 0 to 2 of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color", "visible")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Color is read and written through the adapter registered for the ArgbColor qualifier, as with
   * logoTint in Title.
   */
  private val intAtArgbColorAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java,
      setOf(ArgbColor()), "color")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "visible")

  /**
   * 61 is the exact length of the result: 21 for the prefix, 39 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("PageRenderingDefinition.Title.TitleText")
          .append(')')
  }

  override
      fun fromJson(reader: JsonReader): PageRenderingDefinition.Title.TitleText {
    var text: String? = null
    var color: Int? = null
    var visible: Boolean? = null
    reader.beginObject()
    // Repeated keys overwrite the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
            color = intAtArgbColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
                reader)
        }
        2 -> {
            visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Names that never appeared reach here as null and raise missingProperty; explicit JSON nulls
    // already failed above with unexpectedNull.
    return PageRenderingDefinition.Title.TitleText(
        text ?: throw Util.missingProperty("text", "text", reader),
        color ?: throw Util.missingProperty("color", "color", reader),
        visible ?: throw Util.missingProperty("visible", "visible", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: PageRenderingDefinition.Title.TitleText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("color")
    intAtArgbColorAdapter.toJson(writer, value_.color)
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }
}
