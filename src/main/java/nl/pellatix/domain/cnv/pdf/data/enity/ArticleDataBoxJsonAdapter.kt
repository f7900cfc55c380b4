/*
 * Reads and writes ArticleDataBox as a JSON object with four required numeric keys: x, y, width
 * and height. One float adapter from Moshi serves all four. fromJson collects each value into a
 * nullable local and builds the box only after the object ends, so the order of keys in the input
 * does not matter. toJson always writes the keys in the fixed order x, y, width, height.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleDataBoxJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDataBox>() {
  /**
   * Positions 0 to 3 here must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "width", "height")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "x")

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("ArticleDataBox")
        .append(')') }

  override fun fromJson(reader: JsonReader): ArticleDataBox {
    var x: Float? = null
    var y: Float? = null
    var width: Float? = null
    var height: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws immediately, and a repeated key simply overwrites the
        // earlier value.
        0 -> x = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        2 -> width = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        3 -> height = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key is reported by its name; for example, the input {"x":1,"y":2,"width":3}
    // fails on "height".
    return ArticleDataBox(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleDataBox?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    floatAdapter.toJson(writer, value_.x)
    writer.name("y")
    floatAdapter.toJson(writer, value_.y)
    writer.name("width")
    floatAdapter.toJson(writer, value_.width)
    writer.name("height")
    floatAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
