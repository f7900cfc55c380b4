/*
 * Converts a title effect object into PageRenderingDefinition.TitleEffect.Unknown by keeping just
 * its type string. All other keys are skipped while reading. As a result, toJson writes back only
 * type, and the rest of the incoming object is lost in a round trip.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageRenderingDefinition_TitleEffect_UnknownJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageRenderingDefinition.TitleEffect.Unknown>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"PageRenderingDefinition.TitleEffect.Unknown"})"

  override fun fromJson(reader: JsonReader): PageRenderingDefinition.TitleEffect.Unknown {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only type maps to index 0; every other key returns -1 and is consumed by skipName and
      // skipValue.
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader)
            if (type == null) {
              throw Util.unexpectedNull("type", "type", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without type, such as {}, throws missingProperty here after endObject.
    return PageRenderingDefinition.TitleEffect.Unknown(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageRenderingDefinition.TitleEffect.Unknown?) {
    // Null throws instead of writing JSON null; wrap in nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
