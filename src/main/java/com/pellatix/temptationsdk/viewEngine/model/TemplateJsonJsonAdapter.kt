/*
 * Reads and writes TemplateJson with Moshi, delegating each field to an adapter built once from
 * the supplied Moshi instance. styleClasses, rootView and events are required: an explicit null
 * throws unexpectedNull right away, while a missing key throws missingProperty once the object is
 * closed. metaData is optional and may be absent or null. Unknown keys are skipped, and toJson
 * writes the four keys in a fixed order.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class TemplateJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("styleClasses", "rootView", "events",
      "metaData")

  /**
   * Built from a parameterized Map<String, TStyleClass> type, so each value is decoded by the
   * TStyleClass adapter.
   */
  private val mapOfStringTStyleClassAdapter: JsonAdapter<Map<String, TStyleClass>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, TStyleClass::class.java), emptySet(), "styleClasses")

  private val tViewAdapter: JsonAdapter<TView> = moshi.adapter(TView::class.java, emptySet(), "rootView")

  /**
   * Each event is an untyped map, so its values come back as Moshi's generic JSON values.
   */
  private val arrayOfMapOfStringAnyAdapter: JsonAdapter<Array<Map<String, Any>>> =
      moshi.adapter(Types.arrayOf(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)),
      emptySet(), "events")

  private val nullableMetaDataAdapter: JsonAdapter<MetaData?> = moshi.adapter(MetaData::class.java, emptySet(), "metaData")

  /**
   * The capacity of 34 is the exact length of "GeneratedJsonAdapter(TemplateJson)": 21 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("TemplateJson").append(')')
  }

  override fun fromJson(reader: JsonReader): TemplateJson {
    var styleClasses: Map<String, TStyleClass>? = null
    var rootView: TView? = null
    var events: Array<Map<String, Any>>? = null
    var metaData: MetaData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Both the name and its value must be consumed to move past an unknown entry.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          styleClasses = this.mapOfStringTStyleClassAdapter.fromJson(reader) ?: throw unexpectedNull("styleClasses", "styleClasses", reader)
        }
        1 -> {
          rootView = this.tViewAdapter.fromJson(reader) ?: throw unexpectedNull("rootView", "rootView", reader)
        }
        2 -> {
           events = this.arrayOfMapOfStringAnyAdapter.fromJson(reader) ?: throw unexpectedNull("events", "events", reader)
        }
        3 -> {
          metaData = this.nullableMetaDataAdapter.fromJson(reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object has been read, so a later
    // duplicate key overrides an earlier one.
    return TemplateJson(
        styleClasses = styleClasses ?: throw missingProperty("styleClasses", "styleClasses", reader),
        rootView = rootView ?: throw missingProperty("rootView", "rootView", reader),
        events = events ?: throw missingProperty("events", "events", reader),
        metaData = metaData)
  }

  override fun toJson(writer: JsonWriter, value_: TemplateJson?) {
    // Null input is rejected; wrap the adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("styleClasses")
    this.mapOfStringTStyleClassAdapter.toJson(writer, value_.styleClasses)
    writer.name("rootView")
    this.tViewAdapter.toJson(writer, value_.rootView)
    writer.name("events")
    this.arrayOfMapOfStringAnyAdapter.toJson(writer, value_.events)
    writer.name("metaData")
    this.nullableMetaDataAdapter.toJson(writer, value_.metaData)
    writer.endObject()
  }
}
