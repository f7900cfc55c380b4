/*
 * Reads and writes a title effect object holding a type string and an ArgbColor-qualified colour,
 * as PageRenderingDefinition.TitleEffect.AmpersandEffect. fromJson collects both keys into locals
 * in any order and skips all others, building the object after endObject. toJson writes type, then
 * color.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageRenderingDefinition_TitleEffect_AmpersandEffectJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageRenderingDefinition.TitleEffect.AmpersandEffect>() {
  /**
   * selectName returns 0 for type and 1 for color, which must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAtArgbColorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      setOf(ArgbColor()), "color")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"PageRenderingDefinition.TitleEffect.AmpersandEffect"})"

  /**
   * For {"type": "x", "color": ..., "size": 2}, size hits -1 and is skipped; leaving out color
   * instead ends in missingProperty for color.
   */
  override fun fromJson(reader: JsonReader): PageRenderingDefinition.TitleEffect.AmpersandEffect {
    var type: String? = null
    var color: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader)
            if (type == null) {
              throw Util.unexpectedNull("type", "type", reader)
            }
        }
        1 -> {
            color = intAtArgbColorAdapter.fromJson(reader)
            if (color == null) {
              throw Util.unexpectedNull("color", "color", reader)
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
    // Both fields are required; type is checked first, so an empty object reports type as missing.
    return PageRenderingDefinition.TitleEffect.AmpersandEffect(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: PageRenderingDefinition.TitleEffect.AmpersandEffect?) {
    // Null input throws here; wrap with nullSafe() to write JSON null instead.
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
