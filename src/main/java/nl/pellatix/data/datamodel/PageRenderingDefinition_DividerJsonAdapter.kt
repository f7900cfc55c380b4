/*
 * Reads and writes a PageRenderingDefinition.Divider as a JSON object with the keys visible and
 * color, passing each value to an adapter obtained from Moshi. The JSON key color fills the
 * backgroundColor property, and both keys are required, so a null value or a missing key raises an
 * error.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageRenderingDefinition_DividerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageRenderingDefinition.Divider>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible", "color")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "visible")

  /**
   * The ArgbColor qualifier makes Moshi pick the adapter registered for that annotation, so that
   * adapter decides the color's JSON form rather than a plain Int adapter.
   */
  private val intAtArgbColorAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, setOf(ArgbColor()), "backgroundColor")

  public override fun toString(): String {
    // 53 = 21 for the prefix + 31 for the type name + 1 for the parenthesis, the exact output
    // length.
    val sb = StringBuilder(53)
        .append("GeneratedJsonAdapter(")
        .append("PageRenderingDefinition.Divider")
        .append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): PageRenderingDefinition.Divider {
    var visible_: Boolean? = null
    var backgroundColor_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> visible_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible", reader)
        // Index 1 is the JSON key color, stored as backgroundColor, and the error names both
        // spellings.
        1 -> backgroundColor_ = intAtArgbColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "color", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are reported only once the whole object, unknown keys included, has been
    // consumed.
    reader.endObject()
    return PageRenderingDefinition.Divider(
        visible = visible_ ?: throw Util.missingProperty("visible", "visible", reader),
        backgroundColor = backgroundColor_ ?: throw Util.missingProperty("backgroundColor", "color", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PageRenderingDefinition.Divider?) {
    // Writing null is refused; wrap the adapter with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    // The value is written back under color, so the output can be read again by fromJson.
    writer.name("color")
    intAtArgbColorAdapter.toJson(writer, value_.backgroundColor)
    writer.endObject()
  }
}
