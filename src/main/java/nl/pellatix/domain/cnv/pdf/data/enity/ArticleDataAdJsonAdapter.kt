/*
 * Converts ArticleDataAd to and from a JSON object with the keys fileName, id, width and height.
 * Reading matches each key against the option table and parses its value with a delegate adapter
 * taken from the Moshi instance. Each value waits in a nullable local until the object closes, and
 * only then is the data class built.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleDataAdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleDataAd>() {
  /**
   * The order here fixes the indices that selectName returns (fileName 0, id 1, width 2, height
   * 3), so reordering these names breaks the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fileName",
      "id",
      "width",
      "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "fileName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * This one float adapter serves both width and height.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType,
      emptySet(), "width")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ArticleDataAd").append(')') }

  override fun fromJson(reader: JsonReader): ArticleDataAd {
    var fileName: String? = null
    var id: Int? = null
    var width: Float? = null
    var height: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a known key fails at once via unexpectedNull, while a repeated
      // key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> fileName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fileName", "fileName", reader)
        1 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        2 -> width = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("width", "width", reader)
        3 -> height = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("height", "height", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws missingProperty, so {"fileName":"a","id":1,"width":2}
    // fails on height.
    return ArticleDataAd(
        fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleDataAd?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written, in the same order as the options table.
    writer.beginObject()
    writer.name("fileName")
    stringAdapter.toJson(writer, value_.fileName)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("width")
    floatAdapter.toJson(writer, value_.width)
    writer.name("height")
    floatAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
