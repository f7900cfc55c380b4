/*
 * Converts MetaData to and from a JSON object holding a string version and an appearance object,
 * handing each value to an adapter from the Moshi instance. Reading keeps both fields in nullable
 * locals and builds MetaData only after the object closes, so both keys must be present and
 * non-null.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetaData>() {
  /**
   * Index 0 is version and 1 is appearance, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "appearance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  private val appearanceAdapter: JsonAdapter<Appearance> = moshi.adapter(Appearance::class.java,
      emptySet(), "appearance")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MetaData").append(')') }

  /**
   * A key given with a null value fails at once with unexpectedNull, while a key that never
   * appears fails after endObject with missingProperty; unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): MetaData {
    var version: String? = null
    var appearance: Appearance? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> version =
            stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("version", "version", reader)
        1 -> appearance =
            appearanceAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("appearance", "appearance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MetaData(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        appearance = appearance ?: throw Util.missingProperty("appearance", "appearance", reader)
    )
  }

  /**
   * A null MetaData is rejected here; nullable values need the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: MetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("appearance")
    appearanceAdapter.toJson(writer, value_.appearance)
    writer.endObject()
  }
}
