/*
 * Reads and writes Layout as a JSON object with Moshi, keyed by its nine property names. A fixed
 * options table maps each incoming name to an index, and fromJson dispatches on that index. Each
 * value is handled by a delegate adapter fetched once from the Moshi instance at construction.
 * Width and height share one delegate, as do the two ratios. toJson writes the same names in a
 * fixed order.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LayoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Layout>() {
  /**
   * Order matters here. selectName returns a name's position in this list, so the cases 0 to 8 in
   * fromJson must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height",
      "widthRatio", "heightRatio", "alignment", "alignmentHorizontal", "alignmentVertical",
      "paddings", "margins")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "width")

  /**
   * javaObjectType asks for the boxed Float, so a JSON null can be read as null rather than
   * needing a primitive.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "widthRatio")

  private val nullableAlignmentAdapter: JsonAdapter<Alignment?> = moshi.adapter(Alignment::class.java,
      emptySet(), "alignment")

  private val nullableAlignmentHorizontalAdapter: JsonAdapter<AlignmentHorizontal?> =
      moshi.adapter(AlignmentHorizontal::class.java, emptySet(), "alignmentHorizontal")

  private val nullableAlignmentVerticalAdapter: JsonAdapter<AlignmentVertical?> =
      moshi.adapter(AlignmentVertical::class.java, emptySet(), "alignmentVertical")

  private val nullablePaddingsAdapter: JsonAdapter<Paddings?> = moshi.adapter(Paddings::class.java,
      emptySet(), "paddings")

  private val nullableMarginsAdapter: JsonAdapter<Margins?> = moshi.adapter(Margins::class.java,
      emptySet(), "margins")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Layout").append(')') }

  /**
   * Every local starts as null, so a key that is missing or given as JSON null leaves its property
   * null. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Layout {
    var width: String? = null
    var height: String? = null
    var widthRatio: Float? = null
    var heightRatio: Float? = null
    var alignment: Alignment? = null
    var alignmentHorizontal: AlignmentHorizontal? = null
    var alignmentVertical: AlignmentVertical? = null
    var paddings: Paddings? = null
    var margins: Margins? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> width = nullableStringAdapter.fromJson(reader)
        1 -> height = nullableStringAdapter.fromJson(reader)
        2 -> widthRatio = nullableFloatAdapter.fromJson(reader)
        3 -> heightRatio = nullableFloatAdapter.fromJson(reader)
        4 -> alignment = nullableAlignmentAdapter.fromJson(reader)
        5 -> alignmentHorizontal = nullableAlignmentHorizontalAdapter.fromJson(reader)
        6 -> alignmentVertical = nullableAlignmentVerticalAdapter.fromJson(reader)
        7 -> paddings = nullablePaddingsAdapter.fromJson(reader)
        8 -> margins = nullableMarginsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is required, so any object, even {}, yields a Layout without error.
    return Layout(
        width = width,
        height = height,
        widthRatio = widthRatio,
        heightRatio = heightRatio,
        alignment = alignment,
        alignmentHorizontal = alignmentHorizontal,
        alignmentVertical = alignmentVertical,
        paddings = paddings,
        margins = margins
    )
  }

  /**
   * All nine names are written even when their value is null. Whether a null pair actually appears
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Layout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    nullableStringAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableStringAdapter.toJson(writer, value_.height)
    writer.name("widthRatio")
    nullableFloatAdapter.toJson(writer, value_.widthRatio)
    writer.name("heightRatio")
    nullableFloatAdapter.toJson(writer, value_.heightRatio)
    writer.name("alignment")
    nullableAlignmentAdapter.toJson(writer, value_.alignment)
    writer.name("alignmentHorizontal")
    nullableAlignmentHorizontalAdapter.toJson(writer, value_.alignmentHorizontal)
    writer.name("alignmentVertical")
    nullableAlignmentVerticalAdapter.toJson(writer, value_.alignmentVertical)
    writer.name("paddings")
    nullablePaddingsAdapter.toJson(writer, value_.paddings)
    writer.name("margins")
    nullableMarginsAdapter.toJson(writer, value_.margins)
    writer.endObject()
  }
}
