/*
 * Maps a PageRenderingDefinition.EditionDate to and from a JSON object with the keys color, text
 * and visible, each value handled by a delegate adapter from Moshi. The key color becomes
 * textColor and passes through the ArgbColor-qualified Int adapter. fromJson takes the keys in any
 * order, skips unknown ones and requires all three, while toJson writes them back in a fixed
 * order.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageRenderingDefinition_EditionDateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageRenderingDefinition.EditionDate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("color", "text", "visible")

  private val intAtArgbColorAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, setOf(ArgbColor()), "textColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "visible")

  public override fun toString(): String {
    // 57 = 21 + 35 + 1, the exact length of the returned text.
    val sb = StringBuilder(57)
        .append("GeneratedJsonAdapter(")
        .append("PageRenderingDefinition.EditionDate")
        .append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): PageRenderingDefinition.EditionDate {
    // Null means not yet seen, and a duplicate key replaces the earlier value.
    var textColor_: Int? = null
    var text_: String? = null
    var visible_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for any of the three keys throws at once instead of being treated as
        // absent.
        0 -> textColor_ = intAtArgbColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "color", reader)
        1 -> text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        2 -> visible_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skip calls are needed: skipName drops the unmatched key and skipValue drops its
          // whole value, nested parts included, so the reader is aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"text":"x","visible":true} with no color throws a missing-property error
    // naming textColor and color.
    return PageRenderingDefinition.EditionDate(
        textColor = textColor_ ?: throw Util.missingProperty("textColor", "color", reader),
        text = text_ ?: throw Util.missingProperty("text", "text", reader),
        visible = visible_ ?: throw Util.missingProperty("visible", "visible", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PageRenderingDefinition.EditionDate?) {
    if (value_ == null) {
      // Null input is refused; nullSafe must wrap this adapter to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    intAtArgbColorAdapter.toJson(writer, value_.textColor)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.endObject()
  }
}
