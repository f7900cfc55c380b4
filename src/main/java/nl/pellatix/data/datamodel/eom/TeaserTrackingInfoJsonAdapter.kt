/*
 * Converts TeaserTrackingInfo to and from a JSON object with two required string fields, elements
 * and title. fromJson accepts the names in any order, skips unknown names, and builds the object
 * only after the closing brace. toJson writes both fields in a fixed order. One string adapter
 * serves both fields.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeaserTrackingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeaserTrackingInfo>() {
  /**
   * Option indices follow this order: 0 is elements, 1 is title, and -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elements", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "elements")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TeaserTrackingInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): TeaserTrackingInfo {
    var elements: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, while an absent key is caught after the loop by
        // missingProperty.
        0 -> elements = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements", "elements",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value wins, because each match overwrites the local.
    return TeaserTrackingInfo(
        elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TeaserTrackingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    stringAdapter.toJson(writer, value_.elements)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
