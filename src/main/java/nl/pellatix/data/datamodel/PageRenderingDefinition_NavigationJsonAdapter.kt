/*
 * Converts the navigation colour block of a page rendering definition between JSON and
 * PageRenderingDefinition.Navigation using Moshi. fromJson reads the object once and matches each
 * key to its index in options. Every value goes through one shared ArgbColor-qualified Int adapter
 * into a local, and the model is built only after endObject, so key order does not matter. toJson
 * writes the same five keys back in a fixed order through that adapter.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageRenderingDefinition_NavigationJsonAdapter(moshi: Moshi) :
        JsonAdapter<PageRenderingDefinition.Navigation>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 4 must stay in
   * this order; any key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("indicatorColor", "textColor",
      "borderColor", "sectionDividerColor", "backgroundColor")

  /**
   * One adapter, looked up for Int with the ArgbColor qualifier, serves all five colour fields in
   * both directions.
   */
  private val intAtArgbColorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      setOf(ArgbColor()), "indicatorColor")

  override fun toString(): String = "GeneratedJsonAdapter(${"PageRenderingDefinition.Navigation"})"

  override fun fromJson(reader: JsonReader): PageRenderingDefinition.Navigation {
    // Each local stays null until its key is seen; a repeated key overwrites the earlier value.
    var indicatorColor: Int? = null
    var textColor: Int? = null
    var borderColor: Int? = null
    var sectionDividerColor: Int? = null
    var backgroundColor: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            indicatorColor = intAtArgbColorAdapter.fromJson(reader)
            // A key that is present but decodes to null fails here at once, with the reader's
            // path, instead of reaching the missing-property check.
            if (indicatorColor == null) {
              throw Util.unexpectedNull("indicatorColor", "indicatorColor", reader)
            }
        }
        1 -> {
            textColor = intAtArgbColorAdapter.fromJson(reader)
            if (textColor == null) {
              throw Util.unexpectedNull("textColor", "textColor", reader)
            }
        }
        // The JSON key borderColor fills the model's topDividerColor, so errors name
        // topDividerColor as the property and borderColor as the JSON name.
        2 -> {
            borderColor = intAtArgbColorAdapter.fromJson(reader)
            if (borderColor == null) {
              throw Util.unexpectedNull("topDividerColor", "borderColor", reader)
            }
        }
        3 -> {
            sectionDividerColor = intAtArgbColorAdapter.fromJson(reader)
            if (sectionDividerColor == null) {
              throw Util.unexpectedNull("sectionDividerColor", "sectionDividerColor", reader)
            }
        }
        4 -> {
            backgroundColor = intAtArgbColorAdapter.fromJson(reader)
            if (backgroundColor == null) {
              throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed; for {"extra": [1, 2]} the whole array is
          // skipped before the loop continues.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required, and the arguments are checked in this order, so an empty object {}
    // fails on indicatorColor first.
    return PageRenderingDefinition.Navigation(
        indicatorColor = indicatorColor ?: throw Util.missingProperty("indicatorColor",
            "indicatorColor", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        topDividerColor = borderColor ?: throw Util.missingProperty("topDividerColor",
            "borderColor", reader),
        sectionDividerColor = sectionDividerColor ?: throw
            Util.missingProperty("sectionDividerColor", "sectionDividerColor", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "backgroundColor", reader))
  }

  override fun toJson(writer: JsonWriter, value_: PageRenderingDefinition.Navigation?) {
    // Null is refused rather than written as JSON null; callers who need that wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("indicatorColor")
    intAtArgbColorAdapter.toJson(writer, value_.indicatorColor)
    writer.name("textColor")
    intAtArgbColorAdapter.toJson(writer, value_.textColor)
    // topDividerColor goes out under borderColor, matching fromJson, so a round trip keeps the
    // value.
    writer.name("borderColor")
    intAtArgbColorAdapter.toJson(writer, value_.topDividerColor)
    writer.name("sectionDividerColor")
    intAtArgbColorAdapter.toJson(writer, value_.sectionDividerColor)
    writer.name("backgroundColor")
    intAtArgbColorAdapter.toJson(writer, value_.backgroundColor)
    writer.endObject()
  }
}
