/*
 * Reads and writes a menu as a JSON object with two required color Ints, itemColor and
 * itemTextColor. Both go through one adapter resolved with the ArgbColor qualifier, so they share
 * whatever encoding that qualified adapter defines. Unknown keys are skipped, a repeated key keeps
 * its last value, and a missing or null color throws.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageRenderingDefinition_MenuJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageRenderingDefinition.Menu>() {
  private val options: JsonReader.Options = JsonReader.Options.of("itemColor", "itemTextColor")
  /**
   * Although this adapter is looked up under the name "itemColor", it also reads and writes
   * itemTextColor.
   */
  private val intAtArgbColorAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java,
      setOf(PageRenderingDefinition_MenuJsonAdapter_annotationImpl_nl_pellatix_data_datamodel_ArgbColor_0()),
      "itemColor")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PageRenderingDefinition.Menu")
      append(')')
  }

  override fun fromJson(reader: JsonReader): PageRenderingDefinition.Menu {
    reader.beginObject()
    var itemColor: Int? = null
    var itemTextColor: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itemColor = intAtArgbColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemColor",
              "itemColor", reader)
        }
        1 -> {
          itemTextColor = intAtArgbColorAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("itemTextColor", "itemTextColor", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No bitmask is tracked here, so both colors must be present; for example, an object holding
    // only itemColor fails the itemTextColor check and throws.
    return PageRenderingDefinition.Menu(
        itemColor = itemColor ?: throw Util.missingProperty("itemColor", "itemColor", reader),
        itemTextColor = itemTextColor ?: throw Util.missingProperty("itemTextColor", "itemTextColor",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageRenderingDefinition.Menu?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemColor")
    intAtArgbColorAdapter.toJson(writer, value_.itemColor)
    writer.name("itemTextColor")
    intAtArgbColorAdapter.toJson(writer, value_.itemTextColor)
    writer.endObject()
  }
}
