/*
 * Reads and writes the JSON form of DossierResults with Moshi. fromJson matches each field name
 * against a fixed option list, decodes values with three shared nullable adapters and records in a
 * bitmask which defaulted properties appeared. It then calls the public constructor when all of
 * them appeared, or otherwise a reflective defaults constructor that it caches. toJson writes the
 * same six names in a fixed order.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import nl.pellatix.data.datamodel.eom.Header
import nl.pellatix.data.datamodel.eom.SlimTeaser
import java.lang.reflect.Constructor

class DossierResultsJsonAdapter(moshi: Moshi): JsonAdapter<DossierResults>() {
    /**
     * Filled on the first fromJson call that needs the defaults constructor, and reused afterwards
     * so the reflective lookup runs once in the common case.
     */
    @Volatile
    private var constructorRef: Constructor<DossierResults>? = null
    /**
     * The order of these names fixes the index that selectName returns, so it must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "shareTitle", "shareUrl", "header", "teasers", "readMoreUrl")
    /**
     * One String adapter serves all four string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableHeaderAdapter: JsonAdapter<Header?> = moshi.adapter(Header::class.java, emptySet(), "header")
    private val nullableListOfSlimTeaserAdapter: JsonAdapter<List<SlimTeaser>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SlimTeaser::class.java), emptySet(), "teasers")

    override fun toString(): String = buildString(36) {
	        append("GeneratedJsonAdapter(").append("DossierResults").append(')')
	    }

    override fun fromJson(reader: JsonReader): DossierResults {
	        var title: String? = null
	        var shareTitle: String? = null
	        var shareUrl: String? = null
	        var header: Header? = null
	        var teasers: List<SlimTeaser>? = null
	        var readMoreUrl: String? = null
        // A cleared bit marks a property with a default value that was present in the JSON.
        var mask0: Int = -1
	        reader.beginObject()
	        while (reader.hasNext()) {
	            when (reader.selectName(options)) {
	                0 -> {
	                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
	                1 -> {
	                    shareTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
	                2 -> {
	                    shareUrl = nullableStringAdapter.fromJson(reader)
                }
	                3 -> {
	                    header = nullableHeaderAdapter.fromJson(reader)
                }
	                4 -> {
	                    teasers = nullableListOfSlimTeaserAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
	                5 -> {
	                    readMoreUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
	                -1 -> {
	                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
	            }
	        }
	        reader.endObject()
	        // 0xffffffcc is -1 with bits 0, 1, 4 and 5 cleared, so it matches only when all four
	        // defaulted names were read. If readMoreUrl is missing, bit 5 stays set, the mask is
	        // 0xffffffec and the else branch runs.
	        return if (mask0 == 0xffffffcc.toInt()) {
	            DossierResults(
            title,
            shareTitle,
            shareUrl,
            header,
            teasers,
            readMoreUrl,
        )
	        } else {
	            // The extra Int carries the mask and the trailing marker parameter is passed as
	            // null, so the constructor applies a default to each property whose bit is still
	            // set.
	            val constructorRef = this.constructorRef ?: DossierResults::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Header::class.java, java.util.List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
	                this.constructorRef = it
	            }
	            constructorRef.newInstance(
	                title,
	                shareTitle,
	                shareUrl,
	                header,
	                teasers,
	                readMoreUrl,
	                mask0,
	                null
	            )
	        }
	    }

    override fun toJson(writer: JsonWriter, value_: DossierResults?) {
	        if (value_ == null) {
	            // The adapter does not write null itself; a null top-level value must go through
	            // nullSafe().
	            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	        }
	        writer.beginObject()
	        // Every property name is written even when its value is null, in the same order as the
	        // read options.
	        writer.name("title")
	        nullableStringAdapter.toJson(writer, value_.title)
	        writer.name("shareTitle")
	        nullableStringAdapter.toJson(writer, value_.shareTitle)
	        writer.name("shareUrl")
	        nullableStringAdapter.toJson(writer, value_.shareUrl)
	        writer.name("header")
	        nullableHeaderAdapter.toJson(writer, value_.header)
	        writer.name("teasers")
	        nullableListOfSlimTeaserAdapter.toJson(writer, value_.teasers)
	        writer.name("readMoreUrl")
	        nullableStringAdapter.toJson(writer, value_.readMoreUrl)
	        writer.endObject()
	    }
}
