/*
 * Converts CompositeProduction to and from a JSON object with "_id", "title", "backgroundColor"
 * and "textColor". Strings go through a plain String adapter. Both colours go through whichever
 * @ArgbColor-qualified adapter Moshi resolves. Reading collects the fields in any order, skips
 * unknown names and builds the object after the closing brace.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class CompositeProductionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompositeProduction>() {
  /**
   * Option indices 0 to 3 here are the cases in selectName below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "backgroundColor",
      "textColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  /**
   * One adapter serves both colour fields, since they share a type and a qualifier.
   */
  private val nullableIntAtArgbColorAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, setOf(ArgbColor()), "backgroundColor")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CompositeProduction").append(')') }

  override fun fromJson(reader: JsonReader): CompositeProduction {
    var `id`: String? = null
    var title: String? = null
    var backgroundColor: Int? = null
    var textColor: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> `id` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Colours may be null or absent, and either way the property ends up null.
        2 -> backgroundColor = nullableIntAtArgbColorAdapter.fromJson(reader)
        3 -> textColor = nullableIntAtArgbColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // _id and title must appear non-null, or this throws missingProperty. For example,
    // {"title":"X"} fails on _id.
    return CompositeProduction(
        _id = `id` ?: throw Util.missingProperty("_id", "_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        backgroundColor = backgroundColor,
        textColor = textColor
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompositeProduction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_._id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("backgroundColor")
    // Both colours are passed to the qualified adapter even when null, leaving the null handling
    // to it.
    nullableIntAtArgbColorAdapter.toJson(writer, value_.backgroundColor)
    writer.name("textColor")
    nullableIntAtArgbColorAdapter.toJson(writer, value_.textColor)
    writer.endObject()
  }
}
