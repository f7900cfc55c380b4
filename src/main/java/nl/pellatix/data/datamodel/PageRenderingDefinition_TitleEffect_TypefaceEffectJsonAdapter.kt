/*
 * Maps a title effect object carrying only a type string to
 * PageRenderingDefinition.TitleEffect.TypefaceEffect and back through Moshi's unqualified String
 * adapter. fromJson keeps the last type value seen and skips every other key. It fails if type is
 * null or absent. toJson emits an object with that single key.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageRenderingDefinition_TitleEffect_TypefaceEffectJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageRenderingDefinition.TitleEffect.TypefaceEffect>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"PageRenderingDefinition.TitleEffect.TypefaceEffect"})"

  override fun fromJson(reader: JsonReader): PageRenderingDefinition.TitleEffect.TypefaceEffect {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader)
            // An explicit JSON null for type fails here with the reader's path, before the missing
            // check after endObject.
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
    // An object without type, such as {}, throws missingProperty here.
    return PageRenderingDefinition.TitleEffect.TypefaceEffect(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: PageRenderingDefinition.TitleEffect.TypefaceEffect?) {
    // Refuses null values; nullSafe() is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
