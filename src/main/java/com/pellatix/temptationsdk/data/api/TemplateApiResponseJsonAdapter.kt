/*
 * Moshi JsonAdapter that converts TemplateApiResponse to and from a JSON object. The constructor
 * obtains delegate adapters for each field type from the given Moshi instance. fromJson matches
 * each key against a precomputed options list, collects values into locals, and then builds the
 * object, throwing when a required field is null or absent. toJson writes all five fields in a
 * fixed order.
 */
package com.pellatix.temptationsdk.data.api

import com.pellatix.temptationsdk.data.model.Position
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TemplateApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateApiResponse>() {
  /**
   * The position of each name here is the index selectName returns, which the when branches in
   * fromJson use as 0 to 4, so reordering names changes which field gets each value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "html",
      "json", "scrollable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val positionAdapter: JsonAdapter<Position> = moshi.adapter(Position::class.java,
      emptySet(), "position")

  /**
   * This has the same String type as stringAdapter, but its result is stored without a null check,
   * so html and json accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "html")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "scrollable")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TemplateApiResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): TemplateApiResponse {
    // The locals start as null, so after the loop null means a key never appeared, and
    // missingProperty reports that for the required fields.
    var id: String? = null
    var position: Position? = null
    var html: String? = null
    var json: String? = null
    var scrollable: Boolean? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val jsonValue = stringAdapter.fromJson(reader)
          // An explicit JSON null for id throws unexpectedNull at once, which is a different error
          // from a missing key, caught after the loop.
          id = jsonValue ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          val jsonValue = positionAdapter.fromJson(reader)
          position = jsonValue ?: throw Util.unexpectedNull("position", "position", reader)
        }
        2 -> html = nullableStringAdapter.fromJson(reader)
        3 -> json = nullableStringAdapter.fromJson(reader)
        4 -> {
          val jsonValue = booleanAdapter.fromJson(reader)
          scrollable = jsonValue ?: throw Util.unexpectedNull("scrollable", "scrollable", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, so extra
          // fields in the response are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TemplateApiResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        html = html,
        json = json,
        scrollable = scrollable ?: throw Util.missingProperty("scrollable", "scrollable", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemplateApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("html")
    nullableStringAdapter.toJson(writer, value_.html)
    writer.name("json")
    nullableStringAdapter.toJson(writer, value_.json)
    writer.name("scrollable")
    booleanAdapter.toJson(writer, value_.scrollable)
    writer.endObject()
  }
}
