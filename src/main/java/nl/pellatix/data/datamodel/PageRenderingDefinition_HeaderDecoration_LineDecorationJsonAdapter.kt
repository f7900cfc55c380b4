/*
 * Converts a PageRenderingDefinition.HeaderDecoration.LineDecoration to and from a JSON object
 * with the keys type and color. type goes through Moshi's String adapter, and color goes through
 * the adapter registered for the ArgbColor qualifier. Both keys are required on read, unknown keys
 * are skipped, and toJson writes type first and then color.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageRenderingDefinition_HeaderDecoration_LineDecorationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageRenderingDefinition.HeaderDecoration.LineDecoration>() {
  /**
   * selectName returns 0 for type and 1 for color, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAtArgbColorAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, setOf(ArgbColor()), "color")

  public override fun toString(): String {
    // 77 = 21 for the prefix + 55 for the dotted type name + 1 for the parenthesis.
    val sb = StringBuilder(77)
        .append("GeneratedJsonAdapter(")
        .append("PageRenderingDefinition.HeaderDecoration.LineDecoration")
        .append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader):
      PageRenderingDefinition.HeaderDecoration.LineDecoration {
    var type_: String? = null
    var color_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // type accepts any non-null string; no set of allowed values is checked here.
        0 -> type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> color_ = intAtArgbColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key left unset after the object is consumed throws a missing-property error.
    return PageRenderingDefinition.HeaderDecoration.LineDecoration(
        type = type_ ?: throw Util.missingProperty("type", "type", reader),
        color = color_ ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: PageRenderingDefinition.HeaderDecoration.LineDecoration?) {
    // A null decoration is refused; callers needing null output use nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("color")
    intAtArgbColorAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
