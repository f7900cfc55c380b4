/*
 * Converts an EditionSource to and from a JSON object with the keys _type, fileSize, storagePath
 * and url. fromJson accepts those keys in any order and skips unknown keys with their values. It
 * throws when a known key holds JSON null or is missing, so all four fields are required. toJson
 * always writes the four keys in one fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditionSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditionSource>() {
  /**
   * The order of these names sets the indices 0 to 3 that selectName returns and that fromJson's
   * when branches match, so reordering one without the other would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_type", "fileSize",
      "storagePath", "url")

  /**
   * One string adapter serves _type, storagePath and url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_type")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "fileSize")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EditionSource").append(')')
  }

  override fun fromJson(reader: JsonReader): EditionSource {
    var _type: String? = null
    var fileSize: Double? = null
    var storagePath: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not listed in options.
      when (reader.selectName(options)) {
        0 -> _type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_type", "_type",
            reader)
        1 -> fileSize = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSize",
            "fileSize", reader)
        2 -> storagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "storagePath", "storagePath", reader)
        3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here means its key never appeared, so missingProperty is thrown; an
    // explicit JSON null was already rejected inside the loop by unexpectedNull.
    @Suppress("UNCHECKED_CAST") return EditionSource(
        _type = _type ?: throw Util.missingProperty("_type", "_type", reader),
        fileSize = fileSize ?: throw Util.missingProperty("fileSize", "fileSize", reader),
        storagePath = storagePath ?: throw Util.missingProperty("storagePath", "storagePath",
            reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditionSource?) {
    // A null value is rejected here; callers that need nullable output must wrap this adapter with
    // nullSafe.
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
