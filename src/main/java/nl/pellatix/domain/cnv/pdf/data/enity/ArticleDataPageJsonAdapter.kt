/*
 * Converts ArticleDataPage to and from a JSON object with Moshi, delegating each property to a
 * type-specific adapter obtained once from the Moshi instance at construction. fromJson fills
 * seven nullable locals while walking the object's names in any order and builds the page only
 * after endObject, so every property is required. toJson writes all seven in a fixed order,
 * handing the articles list to the list adapter and thus to whatever adapter Moshi has for
 * ArticleDataArticle.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleDataPageJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDataPage>() {
    /**
     * The position of each name is the index selectName returns, so this order must stay in step
     * with branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fileName", "articles", "id", "nr", "section", "width", "height"
    )
    /**
     * Shared by fileName and section; floatAdapter below is likewise shared by width and height.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fileName")
    /**
     * A parameterized List<ArticleDataArticle> type is built so Moshi resolves an adapter for the
     * list's element type.
     */
    private val listOfArticleDataArticleAdapter: JsonAdapter<List<ArticleDataArticle>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ArticleDataArticle::class.java),
            emptySet(), "articles"
        )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "nr")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "width")

    /**
     * Capacity 37 is the exact length of "GeneratedJsonAdapter(ArticleDataPage)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ArticleDataPage").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleDataPage {
        var fileName: String? = null
        var articles: List<ArticleDataArticle>? = null
        var id: Long? = null
        var nr: Int? = null
        var section: String? = null
        var width: Float? = null
        var height: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any known property throws immediately, while a name seen twice keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> fileName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fileName", "fileName", reader)
                1 -> articles = listOfArticleDataArticleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("articles", "articles", reader)
                2 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> nr = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nr", "nr", reader)
                4 -> section = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section", "section", reader)
                5 -> width = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                6 -> height = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is left unconsumed by selectName, hence skipName before
                    // skipValue; a nested value under an unknown name is skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing properties are checked in parameter order, so a page lacking both id and nr
        // fails naming id.
        return ArticleDataPage(
            fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
            articles = articles ?: throw Util.missingProperty("articles", "articles", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nr = nr ?: throw Util.missingProperty("nr", "nr", reader),
            section = section ?: throw Util.missingProperty("section", "section", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleDataPage?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.fileName)
        writer.name("articles")
        listOfArticleDataArticleAdapter.toJson(writer, value_.articles)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("nr")
        intAdapter.toJson(writer, value_.nr)
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.name("width")
        floatAdapter.toJson(writer, value_.width)
        writer.name("height")
        floatAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
