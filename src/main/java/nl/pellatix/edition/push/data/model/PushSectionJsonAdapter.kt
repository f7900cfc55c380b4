/*
 * Reads and writes a push section as a JSON object by streaming its fields through Moshi. Nested
 * adapters for the title and the categories are built once from the given Moshi instance. Reading
 * matches field names against preset options and skips unknown ones. Writing emits both fields,
 * and the title may be written as null.
 */
package nl.pellatix.edition.push.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * class PushSectionJsonAdapter(
 *   moshi: Moshi
 * ) : JsonAdapter<PushSection>()
 * ```
 */
class PushSectionJsonAdapter(moshi: Moshi) : JsonAdapter<PushSection>() {
  /**
   * The index order here must match the branches in fromJson: 0 is title and 1 is categories.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "categories")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val listOfPushSettingConfigAdapter: JsonAdapter<List<PushSettingConfig>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PushSettingConfig::class.java),
      emptySet(), "categories")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PushSection").append(')')
  }

  override fun fromJson(reader: JsonReader): PushSection {
    // Stays null if the key is absent or holds null, since both are allowed for the title.
    var title: String? = null
    var categories: List<PushSettingConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        // An explicit null fails at once, while a missing key fails only after the whole object is
        // read.
        1 -> categories = listOfPushSettingConfigAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categories", "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushSection(
        title = title,
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PushSection?) {
    // Null sections are rejected, so callers need a nullSafe wrapper to write them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("categories")
    listOfPushSettingConfigAdapter.toJson(writer, value.categories)
    writer.endObject()
  }
}
