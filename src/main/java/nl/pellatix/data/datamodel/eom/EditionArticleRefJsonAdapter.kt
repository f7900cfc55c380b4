/*
 * Converts between JSON and EditionArticleRef, where "url" is required and "storagePath" may be
 * null or absent. fromJson reads keys in any order and skips unknown ones. It fails only on a
 * missing or null url. toJson writes both keys, url first.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EditionArticleRefJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditionArticleRef>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "storagePath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * A separate nullable adapter lets a JSON null storagePath become null instead of throwing,
   * unlike url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storagePath")

  /**
   * 39 = 21 prefix characters + 17 for the class name + 1 parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EditionArticleRef").append(')') }

  public override fun fromJson(reader: JsonReader): EditionArticleRef {
    var url: String? = null
    var storagePath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        1 -> {
          // An absent key also leaves storagePath null, so absent and null read the same.
          storagePath = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when "url" never appeared; an explicit null has already thrown above.
    if (url == null) {
      throw Util.missingProperty("url", "url", reader)
    }
    return EditionArticleRef(
      url = url,
      storagePath = storagePath
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: EditionArticleRef?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("storagePath")
    nullableStringAdapter.toJson(writer, value.storagePath)
    writer.endObject()
  }
}
