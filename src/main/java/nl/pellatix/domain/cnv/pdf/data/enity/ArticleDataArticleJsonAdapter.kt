/*
 * Converts an article's JSON object to and from ArticleDataArticle through Moshi. Each field is
 * handed to a delegate adapter that is obtained once from the Moshi instance at construction.
 * Reading matches keys by index against the options table and keeps each value in a local. The
 * article is built only after the object closes, so all ten keys must be present and non-null.
 * Writing emits the same ten keys in a fixed order, passing scalars, lists and the body wrapper to
 * the delegates.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ArticleDataArticleJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDataArticle>() {
  /**
   * The position of each name in this table is the case number used in fromJson. Inserting or
   * reordering a key here shifts every branch below; for example, "intro" is index 5 and lands in
   * the branch that fills intro.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "topTitle",
      "location", "author", "intro", "assets", "body", "boxes", "ads")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  /**
   * One string adapter serves all five string fields. The "title" argument only labels it in
   * Moshi's error messages if the lookup fails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val listOfArticleDataAssetAdapter: JsonAdapter<List<ArticleDataAsset>> =
      moshi.adapter<List<ArticleDataAsset>>(Types.newParameterizedType(List::class.java,
      ArticleDataAsset::class.java), emptySet(), "assets")

  private val articleDataBodyWrapperAdapter: JsonAdapter<ArticleDataBodyWrapper> =
      moshi.adapter<ArticleDataBodyWrapper>(ArticleDataBodyWrapper::class.java, emptySet(),
      "body")

  private val listOfArticleDataBoxAdapter: JsonAdapter<List<ArticleDataBox>> =
      moshi.adapter<List<ArticleDataBox>>(Types.newParameterizedType(List::class.java,
      ArticleDataBox::class.java), emptySet(), "boxes")

  private val listOfArticleDataAdAdapter: JsonAdapter<List<ArticleDataAd>> =
      moshi.adapter<List<ArticleDataAd>>(Types.newParameterizedType(List::class.java,
      ArticleDataAd::class.java), emptySet(), "ads")

  /**
   * The label "GeneratedJsonAdapter(ArticleDataArticle)" is 21 + 18 + 1 = 40 characters, which
   * matches the builder's starting capacity.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ArticleDataArticle").append(')')
      }

  /**
   * Reads one JSON object into locals, then constructs the article. A key given twice keeps its
   * last value and unknown keys are dropped. An explicit null throws at once through
   * unexpectedNull, and a key that never appears throws through missingProperty once the object
   * has closed.
   */
  public override fun fromJson(reader: JsonReader): ArticleDataArticle {
    return reader.run {
      var id: Long? = null
      var title: String? = null
      var topTitle: String? = null
      var location: String? = null
      var author: String? = null
      var intro: String? = null
      var assets: List<ArticleDataAsset>? = null
      var body: ArticleDataBodyWrapper? = null
      var boxes: List<ArticleDataBox>? = null
      var ads: List<ArticleDataAd>? = null
      beginObject()
      while (hasNext()) {
        // selectName returns the options index of the next key, or -1 when the key is not in the
        // table; a -1 key is left unconsumed for the branch below.
        when (selectName(options)) {
          0 -> {
              id = longAdapter.fromJson(this)
              if (id == null) {
                throw Util.unexpectedNull("id", "id", this)
              }
            }
          1 -> {
              title = stringAdapter.fromJson(this)
              if (title == null) {
                throw Util.unexpectedNull("title", "title", this)
              }
            }
          2 -> {
              topTitle = stringAdapter.fromJson(this)
              if (topTitle == null) {
                throw Util.unexpectedNull("topTitle", "topTitle", this)
              }
            }
          3 -> {
              location = stringAdapter.fromJson(this)
              if (location == null) {
                throw Util.unexpectedNull("location", "location", this)
              }
            }
          4 -> {
              author = stringAdapter.fromJson(this)
              if (author == null) {
                throw Util.unexpectedNull("author", "author", this)
              }
            }
          5 -> {
              intro = stringAdapter.fromJson(this)
              if (intro == null) {
                throw Util.unexpectedNull("intro", "intro", this)
              }
            }
          6 -> {
              // The whole array goes to the list adapter; an empty array yields an empty list,
              // which passes the null check.
              assets = listOfArticleDataAssetAdapter.fromJson(this)
              if (assets == null) {
                throw Util.unexpectedNull("assets", "assets", this)
              }
            }
          7 -> {
              // The nested body object is parsed by the ArticleDataBodyWrapper adapter, so a
              // malformed element list fails inside that call.
              body = articleDataBodyWrapperAdapter.fromJson(this)
              if (body == null) {
                throw Util.unexpectedNull("body", "body", this)
              }
            }
          8 -> {
              boxes = listOfArticleDataBoxAdapter.fromJson(this)
              if (boxes == null) {
                throw Util.unexpectedNull("boxes", "boxes", this)
              }
            }
          9 -> {
              ads = listOfArticleDataAdAdapter.fromJson(this)
              if (ads == null) {
                throw Util.unexpectedNull("ads", "ads", this)
              }
            }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            // Drops the value that belonged to the unknown key skipped above, so the loop is
            // positioned on the next name or on the closing brace.
            skipValue()
          }
        }
      }
      // Consumes the closing brace. The missing-property checks run only after it, so they have
      // seen every key of this object.
      endObject()
      // Each elvis turns a still-null local into a JsonDataException that names the absent key;
      // for example, an object without "ads" fails here even though the other nine keys parsed.
      ArticleDataArticle(
          id = id ?: throw Util.missingProperty("id", "id", this),
          title = title ?: throw Util.missingProperty("title", "title", this),
          topTitle = topTitle ?: throw Util.missingProperty("topTitle", "topTitle", this),
          location = location ?: throw Util.missingProperty("location", "location", this),
          author = author ?: throw Util.missingProperty("author", "author", this),
          intro = intro ?: throw Util.missingProperty("intro", "intro", this),
          assets = assets ?: throw Util.missingProperty("assets", "assets", this),
          body = body ?: throw Util.missingProperty("body", "body", this),
          boxes = boxes ?: throw Util.missingProperty("boxes", "boxes", this),
          ads = ads ?: throw Util.missingProperty("ads", "ads", this)
      )
        }
  }

  public override fun toJson(writer: JsonWriter, value_: ArticleDataArticle?) {
    // Null is rejected rather than written as JSON null; nullable slots must be wrapped with
    // nullSafe so they never reach this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten keys are written in this order, so the output never omits a key that fromJson
    // requires.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("topTitle")
    stringAdapter.toJson(writer, value_.topTitle)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("author")
    stringAdapter.toJson(writer, value_.author)
    writer.name("intro")
    stringAdapter.toJson(writer, value_.intro)
    writer.name("assets")
    listOfArticleDataAssetAdapter.toJson(writer, value_.assets)
    writer.name("body")
    articleDataBodyWrapperAdapter.toJson(writer, value_.body)
    writer.name("boxes")
    listOfArticleDataBoxAdapter.toJson(writer, value_.boxes)
    writer.name("ads")
    listOfArticleDataAdAdapter.toJson(writer, value_.ads)
    writer.endObject()
  }
}
