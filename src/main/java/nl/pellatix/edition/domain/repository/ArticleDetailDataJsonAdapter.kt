/*
 * Converts ArticleDetailData to and from a JSON object with five fields, handing each field's
 * value to a Moshi adapter obtained once in the constructor. Reading matches each name against a
 * prebuilt options table and stores the value in a nullable local. The object is built only after
 * the whole JSON object has been consumed. Writing emits all fields in a fixed order. One int
 * adapter is shared by the three index fields, and the nested route arguments go through the
 * adapter Moshi supplies for ArticleDetailRouteArguments.
 */
package nl.pellatix.edition.domain.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleDetailDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleDetailData>() {

    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson depend on this order; reordering one without the other would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "teaserId",
            "pageIndex",
            "articleDetailRouteArguments",
            "sectionIndex",
            "teaserIndex",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "teaserId")

    /**
     * This single adapter reads and writes pageIndex, sectionIndex and teaserIndex alike.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "pageIndex")

    private val articleDetailRouteArgumentsAdapter: JsonAdapter<ArticleDetailRouteArguments> =
        moshi.adapter(
            ArticleDetailRouteArguments::class.java,
            emptySet(),
            "articleDetailRouteArguments",
        )

    override fun fromJson(reader: JsonReader): ArticleDetailData {
        // Each local starts as null, so after the loop a null still means its key never appeared;
        // a key given twice simply overwrites the earlier value.
        var teaserId: String? = null
        var pageIndex: Int? = null
        var articleDetailRouteArguments: ArticleDetailRouteArguments? = null
        var sectionIndex: Int? = null
        var teaserIndex: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the index of the matched name in options, or -1 for any name not listed
            // there.
            when (reader.selectName(options)) {
                // A value that decodes to null fails right away with unexpectedNull, kept apart
                // from a key that is absent altogether, which fails later with missingProperty.
                0 ->
                    teaserId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("teaserId", "teaserId", reader)
                1 ->
                    pageIndex =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pageIndex", "pageIndex", reader)
                2 ->
                    articleDetailRouteArguments =
                        articleDetailRouteArgumentsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "articleDetailRouteArguments",
                                "articleDetailRouteArguments",
                                reader,
                            )
                3 ->
                    sectionIndex =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sectionIndex", "sectionIndex", reader)
                4 ->
                    teaserIndex =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("teaserIndex", "teaserIndex", reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property is required, the index fields included. For
        // {"teaserId":"a","pageIndex":1}, the first check to fail is articleDetailRouteArguments,
        // and missingProperty names that field.
        return ArticleDetailData(
            teaserId = teaserId ?: throw Util.missingProperty("teaserId", "teaserId", reader),
            pageIndex = pageIndex ?: throw Util.missingProperty("pageIndex", "pageIndex", reader),
            articleDetailRouteArguments =
                articleDetailRouteArguments
                    ?: throw Util.missingProperty(
                        "articleDetailRouteArguments",
                        "articleDetailRouteArguments",
                        reader,
                    ),
            sectionIndex =
                sectionIndex
                    ?: throw Util.missingProperty("sectionIndex", "sectionIndex", reader),
            teaserIndex =
                teaserIndex ?: throw Util.missingProperty("teaserIndex", "teaserIndex", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleDetailData?,
    ) {
        // A null value is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles nulls before this method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All five names are always written, in this order, whatever order they had in the JSON
        // that was read.
        writer.beginObject()
        writer.name("teaserId")
        stringAdapter.toJson(writer, value_.teaserId)

        writer.name("pageIndex")
        intAdapter.toJson(writer, value_.pageIndex)

        writer.name("articleDetailRouteArguments")
        articleDetailRouteArgumentsAdapter.toJson(writer, value_.articleDetailRouteArguments)

        writer.name("sectionIndex")
        intAdapter.toJson(writer, value_.sectionIndex)

        writer.name("teaserIndex")
        intAdapter.toJson(writer, value_.teaserIndex)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleDetailData)"
}
