/*
 * Converts the Unknown header decoration to and from a JSON object holding one required string,
 * "type". Reading keeps the last "type" seen, skips every other key, and fails if "type" is absent
 * or null. Writing emits just that key.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageRenderingDefinition_HeaderDecoration_UnknownJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageRenderingDefinition.HeaderDecoration.Unknown>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("PageRenderingDefinition.HeaderDecoration.Unknown")
      append(')')
  }

  override fun fromJson(reader: JsonReader): PageRenderingDefinition.HeaderDecoration.Unknown {
    reader.beginObject()
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws at once, even if a valid "type" appears later in the same
          // object.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so it is consumed here before its value is
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PageRenderingDefinition.HeaderDecoration.Unknown(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageRenderingDefinition.HeaderDecoration.Unknown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
