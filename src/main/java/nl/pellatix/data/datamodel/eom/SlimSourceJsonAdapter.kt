/*
 * Converts SlimSource to and from a JSON object whose four properties are all required. fromJson
 * reads names in any order and skips unknown ones, then builds the object only if every property
 * was seen; toJson writes all four in a fixed order. One string adapter serves the three string
 * properties.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SlimSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SlimSource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_type", "fileSize",
      "storagePath", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "_type")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "fileSize")

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("SlimSource").append(')')
  }

  override fun fromJson(reader: JsonReader): SlimSource {
    var _type: String? = null
    var fileSize: Double? = null
    var storagePath: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A property present with a JSON null throws here, while a property that never appears is
        // caught after the loop by missingProperty.
        0 -> _type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_type", "_type",
            reader)
        1 -> fileSize = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSize",
            "fileSize", reader)
        2 -> storagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storagePath",
            "storagePath", reader)
        3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property has a default, so the plain constructor is called directly; the first absent
    // name in argument order is the one reported.
    return SlimSource(
        _type = _type ?: throw Util.missingProperty("_type", "_type", reader),
        fileSize = fileSize ?: throw Util.missingProperty("fileSize", "fileSize", reader),
        storagePath = storagePath ?: throw Util.missingProperty("storagePath", "storagePath",
            reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SlimSource?) {
    // Null cannot be written as an object here; wrapping the adapter with nullSafe lets null be
    // written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_type")
    stringAdapter.toJson(writer, value_._type)
    writer.name("fileSize")
    doubleAdapter.toJson(writer, value_.fileSize)
    writer.name("storagePath")
    stringAdapter.toJson(writer, value_.storagePath)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
