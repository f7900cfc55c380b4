/*
 * Converts EditionTeaser objects to and from JSON objects using Moshi. fromJson matches each key
 * by its index in options, hands the value to an adapter for that property's type, and records in
 * a bit mask which of the four defaultable properties appeared. It then calls the primary
 * constructor when all of them appeared; otherwise it calls a reflected constructor that fills in
 * defaults, looked up once and cached. toJson writes all five keys in a fixed order.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditionTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<EditionTeaser>() {

    /**
     * The position of each name is the index selectName returns, so the branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "articleId",
        "articleRef",
        "dimensions",
        "teaserLink",
        "layers",
    )

    /**
     * Used for both articleId and teaserLink, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "articleId",
    )

    private val nullableEditionArticleRefAdapter: JsonAdapter<EditionArticleRef?> = moshi.adapter(
        EditionArticleRef::class.java,
        emptySet(),
        "articleRef",
    )

    private val nullableTeaserDimensionAdapter: JsonAdapter<TeaserDimension?> = moshi.adapter(
        TeaserDimension::class.java,
        emptySet(),
        "dimensions",
    )

    private val listOfEditionFlexBoxAdapter: JsonAdapter<List<EditionFlexBox>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            EditionFlexBox::class.java,
        ),
        emptySet(),
        "layers",
    )

    /**
     * Cached after the first lookup. Two threads may both look it up at first, but each stores the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EditionTeaser>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EditionTeaser").append(')')
    }

    override fun fromJson(reader: JsonReader): EditionTeaser {
        reader.beginObject()
        var articleId: String? = null
        var articleRef: EditionArticleRef? = null
        var dimensions: TeaserDimension? = null
        var teaserLink: String? = null
        var layers: List<EditionFlexBox>? = null
        // Starts with every bit set. Reading parameter i clears bit i, so a set bit means that
        // parameter should take its default. layers has no bit because it must always be present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    articleId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    articleRef = nullableEditionArticleRefAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    dimensions = nullableTeaserDimensionAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    teaserLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    layers = listOfEditionFlexBoxAdapter.fromJson(reader)
                    // An explicit null for layers is rejected; the other four accept null.
                    if (layers == null) {
                        throw Util.unexpectedNull(
                            "layers",
                            "layers",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // If all four defaultable keys were read, the mask is -1 with its low four bits cleared,
        // which is 0xFFFFFFF0. If only articleId was read, the mask is 0xFFFFFFFE and the
        // reflective path below runs.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters specified
            if (layers == null) {
                throw Util.missingProperty(
                    "layers",
                    "layers",
                    reader,
                )
            }
            return EditionTeaser(
                articleId = articleId,
                articleRef = articleRef,
                dimensions = dimensions,
                teaserLink = teaserLink,
                layers = layers,
            )
        }
        var localConstructorRef = this.constructorRef
        if (localConstructorRef == null) {
            // The argument list is the five properties followed by the int mask and the marker
            // type. The class must declare this constructor, or getDeclaredConstructor throws.
            localConstructorRef = EditionTeaser::class.java.getDeclaredConstructor(
                String::class.java,
                EditionArticleRef::class.java,
                TeaserDimension::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        }
        // The marker argument is passed as null; the mask tells the constructor which arguments to
        // replace with defaults.
        return localConstructorRef!!.newInstance(
            articleId,
            articleRef,
            dimensions,
            teaserLink,
            layers ?: throw Util.missingProperty(
                "layers",
                "layers",
                reader,
            ),
            mask0,
            null,
        )
    }

    /**
     * Null values are refused here, so callers writing a nullable teaser need the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: EditionTeaser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is handed to its adapter, including nulls.
        writer.beginObject()
        writer.name("articleId")
        nullableStringAdapter.toJson(writer, value_.articleId)
        writer.name("articleRef")
        nullableEditionArticleRefAdapter.toJson(writer, value_.articleRef)
        writer.name("dimensions")
        nullableTeaserDimensionAdapter.toJson(writer, value_.dimensions)
        writer.name("teaserLink")
        nullableStringAdapter.toJson(writer, value_.teaserLink)
        writer.name("layers")
        listOfEditionFlexBoxAdapter.toJson(writer, value_.layers)
        writer.endObject()
    }
}
