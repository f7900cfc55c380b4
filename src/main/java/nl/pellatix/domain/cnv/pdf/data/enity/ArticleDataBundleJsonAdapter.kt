/*
 * Maps ArticleDataBundle to and from a JSON object with the required keys id, pubName, pubDate and
 * pages. Moshi supplies four delegate adapters at construction: for Int, String, Long and
 * List<ArticleDataPage>. Each field is read into a nullable local, and the bundle is built only
 * after endObject. The Kotlin property publicationDate is stored under the JSON key "pubDate", so
 * both names can appear in error messages.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleDataBundleJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDataBundle>() {
  /**
   * Indices follow this order: 0 is id, 1 is pubName, 2 is pubDate and 3 is pages; any other key
   * yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "pubName", "pubDate",
      "pages")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pubName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "publicationDate")

  private val listOfArticleDataPageAdapter: JsonAdapter<List<ArticleDataPage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleDataPage::class.java),
      emptySet(), "pages")

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("ArticleDataBundle")
        .append(')') }

  override fun fromJson(reader: JsonReader): ArticleDataBundle {
    var id: Int? = null
    var pubName: String? = null
    var publicationDate: Long? = null
    var pages: List<ArticleDataPage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> pubName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pubName",
            "pubName", reader)
        // Errors name the property first and the JSON key second, here "publicationDate" and then
        // "pubDate".
        2 -> publicationDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "publicationDate", "pubDate", reader)
        3 -> pages = listOfArticleDataPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "pages", "pages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue, because selectName leaves an unmatched name
          // unconsumed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleDataBundle(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        pubName = pubName ?: throw Util.missingProperty("pubName", "pubName", reader),
        publicationDate = publicationDate ?: throw Util.missingProperty("publicationDate", "pubDate",
            reader),
        pages = pages ?: throw Util.missingProperty("pages", "pages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleDataBundle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("pubName")
    stringAdapter.toJson(writer, value_.pubName)
    writer.name("pubDate")
    longAdapter.toJson(writer, value_.publicationDate)
    writer.name("pages")
    // Pages go through the list adapter, which writes each ArticleDataPage with whatever adapter
    // Moshi resolved for that type.
    listOfArticleDataPageAdapter.toJson(writer, value_.pages)
    writer.endObject()
  }
}
