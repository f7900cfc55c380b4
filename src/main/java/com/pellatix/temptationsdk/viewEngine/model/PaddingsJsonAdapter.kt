/*
 * Converts Paddings to and from a JSON object with optional numeric top, bottom, left and right.
 * Reading fills four nullable locals, so no side is required, and then builds Paddings once.
 * Writing always emits all four keys in the same order.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaddingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Paddings>() {
  /**
   * selectName returns each name's position here, and branches 0 to 3 below assign by that
   * position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("top", "bottom", "left", "right")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "top")

  /**
   * 30 is the exact length of the text: 21 for the prefix, 8 for Paddings and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Paddings").append(')') }

  /**
   * An absent side stays null, an unknown key is skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Paddings {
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
    return Paddings(
        top = top,
        bottom = bottom,
        left = left,
        right = right
    )
  }

  /**
   * A null Paddings is rejected; callers must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Paddings?) {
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
