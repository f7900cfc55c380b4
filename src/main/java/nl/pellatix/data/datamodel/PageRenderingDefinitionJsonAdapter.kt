/*
 * Converts a JSON object to a PageRenderingDefinition and back for Moshi. The constructor asks the
 * given Moshi for one delegate adapter per property type. fromJson and toJson then pass each
 * field's value to its delegate, while this class handles the object braces, key matching and
 * required-field checks. header, fullscreen and navigation must be present and non-null, but grid
 * may be absent or null.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageRenderingDefinitionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageRenderingDefinition>() {
  /**
   * Key order matters: selectName returns the index of the matched key, so 0 to 3 here must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("header", "fullscreen", "grid",
      "navigation")

  private val headerAdapter: JsonAdapter<PageRenderingDefinition.Header> =
      moshi.adapter(PageRenderingDefinition.Header::class.java, emptySet(), "header")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "fullscreen")

  /**
   * grid is typed Any?, so whatever JSON value Moshi's Any adapter produces is accepted and no
   * shape is checked.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "grid")

  private val navigationAdapter: JsonAdapter<PageRenderingDefinition.Navigation> =
      moshi.adapter(PageRenderingDefinition.Navigation::class.java, emptySet(), "navigation")

  public override fun toString(): String {
    // Capacity 45 is the exact result length: 21 characters for the prefix, 23 for the type name
    // and 1 for the closing parenthesis.
    val sb = StringBuilder(45)
        .append("GeneratedJsonAdapter(")
        .append("PageRenderingDefinition")
        .append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): PageRenderingDefinition {
    // Each slot starts null, so after the loop null means the key never appeared; a repeated key
    // overwrites the earlier value.
    var header_: PageRenderingDefinition.Header? = null
    var fullscreen_: Boolean? = null
    var grid_: Any? = null
    var navigation_: PageRenderingDefinition.Navigation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with the reader's path, while a
        // missing key is caught only after the loop.
        0 -> header_ = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
        1 -> fullscreen_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullscreen", "fullscreen", reader)
        2 -> grid_ = nullableAnyAdapter.fromJson(reader)
        3 -> navigation_ = navigationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("navigation", "navigation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required property still null here throws a missing-property error; grid stays null when
    // absent.
    return PageRenderingDefinition(
        header = header_ ?: throw Util.missingProperty("header_", "header", reader),
        fullscreen = fullscreen_ ?: throw Util.missingProperty("fullscreen", "fullscreen", reader),
        grid = grid_,
        navigation = navigation_ ?: throw Util.missingProperty("navigation", "navigation", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PageRenderingDefinition?) {
    if (value_ == null) {
      // A null definition is refused; callers that must write null need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, and grid is passed to its delegate even when null.
    writer.beginObject()
    writer.name("header")
    headerAdapter.toJson(writer, value_.header)
    writer.name("fullscreen")
    booleanAdapter.toJson(writer, value_.fullscreen)
    writer.name("grid")
    nullableAnyAdapter.toJson(writer, value_.grid)
    writer.name("navigation")
    navigationAdapter.toJson(writer, value_.navigation)
    writer.endObject()
  }
}
