/*
 * Converts an ArticleDataBodyWrapper to and from a JSON object whose one required key, "element",
 * holds an array. Each array item is handled by the ArticleDataElement list adapter taken from the
 * Moshi instance given to the constructor. Reading scans every key, keeps only "element" and skips
 * all others, while writing always emits that single key.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleDataBodyWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDataBodyWrapper>() {
  /**
   * Index 0 of this table maps to "element", and selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("element")

  private val listOfArticleDataElementAdapter: JsonAdapter<List<ArticleDataElement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleDataElement::class.java),
      emptySet(), "element")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ArticleDataBodyWrapper").append(')') }

  override fun fromJson(reader: JsonReader): ArticleDataBodyWrapper {
    var element: List<ArticleDataElement>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here fails at once instead of being treated as an absent key.
        0 -> element = listOfArticleDataElementAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("element", "element", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, a missing-property error is raised after the object closes; if it
    // appeared twice, the later value wins.
    return ArticleDataBodyWrapper(
        element = element ?: throw Util.missingProperty("element", "element", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleDataBodyWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("element")
    listOfArticleDataElementAdapter.toJson(writer, value_.element)
    writer.endObject()
  }
}
