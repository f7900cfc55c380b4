/*
 * Converts Margins to and from a JSON object whose keys top, bottom, left and right each hold an
 * optional number. Reading gathers the four values in locals and builds one Margins at the end.
 * Writing emits all four keys in that fixed order.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarginsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Margins>() {
  /**
   * The position of each name is the index selectName returns, and the when branches below depend
   * on it, so this order must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("top", "bottom", "left", "right")

  /**
   * The boxed Double type lets a JSON null come back as a Kotlin null; one adapter serves all four
   * sides.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "top")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Margins").append(')') }

  /**
   * Missing keys and JSON nulls both leave a side null, unknown keys are skipped, and a repeated
   * key keeps its last value: {"top":4,"x":1} gives top 4.0 and the rest null.
   */
  override fun fromJson(reader: JsonReader): Margins {
    var top: Double? = null
    var bottom: Double? = null
    var left: Double? = null
    var right: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> top = nullableDoubleAdapter.fromJson(reader)
        1 -> bottom = nullableDoubleAdapter.fromJson(reader)
        2 -> left = nullableDoubleAdapter.fromJson(reader)
        3 -> right = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Margins(
        top = top,
        bottom = bottom,
        left = left,
        right = right
    )
  }

  override fun toJson(writer: JsonWriter, value_: Margins?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("top")
    nullableDoubleAdapter.toJson(writer, value_.top)
    writer.name("bottom")
    nullableDoubleAdapter.toJson(writer, value_.bottom)
    writer.name("left")
    nullableDoubleAdapter.toJson(writer, value_.left)
    writer.name("right")
    nullableDoubleAdapter.toJson(writer, value_.right)
    writer.endObject()
  }
}
