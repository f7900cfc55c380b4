/*
 * Converts ArticleDetailRouteArguments to and from a JSON object with the keys articleUrl,
 * storagePathPrefix, localFile and trackingData. Reading puts each value in a local and records in
 * a bitmask which of the two defaulted parameters, localFile and trackingData, were present. It
 * then builds the object through the plain constructor when both were present. Otherwise it uses a
 * reflectively looked-up constructor that takes the mask and fills in the defaults. Writing always
 * emits all four keys in a fixed order.
 */
package nl.pellatix.edition.domain.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ArticleDetailRouteArgumentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleDetailRouteArguments>() {

    /**
     * The constructor is cached after the first lookup so reflection runs once per adapter, and it
     * is volatile so a write from one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleDetailRouteArguments>? = null

    /**
     * The index order here must match the when branches in fromJson, because selectName returns a
     * key's position and returns -1 for any other key.
     */
    private val options = JsonReader.Options.of(
        "articleUrl",
        "storagePathPrefix",
        "localFile",
        "trackingData",
    )

    /**
     * This one adapter serves both articleUrl and storagePathPrefix, and a JSON null for either
     * fails fast with unexpectedNull instead of reaching the constructor.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "articleUrl")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "localFile")
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "trackingData",
    )

    override fun fromJson(reader: JsonReader): ArticleDetailRouteArguments {
        var articleUrl: String? = null
        var storagePathPrefix: String? = null
        var localFile: String? = null
        var trackingData: Map<String, Any?>? = null
        // Bits still set mark parameters that keep their Kotlin default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> articleUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("articleUrl", "articleUrl", reader)
                1 -> storagePathPrefix = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storagePathPrefix", "storagePathPrefix", reader)
                2 -> {
                    // An explicit JSON null still clears bit 2, so it replaces the default instead
                    // of keeping it.
                    localFile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    trackingData = mapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trackingData", "trackingData", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is true only when bits 2 and 3 were both cleared. For example, with localFile
        // absent mask0 stays ~0x8 (-9), not ~0xc (-13), and the defaulting path runs instead.
        if (mask0 == 0xc.inv()) {
            return ArticleDetailRouteArguments(
                articleUrl = articleUrl
                    ?: throw Util.missingProperty("articleUrl", "articleUrl", reader),
                storagePathPrefix = storagePathPrefix
                    ?: throw Util.missingProperty("storagePathPrefix", "storagePathPrefix", reader),
                localFile = localFile,
                trackingData = trackingData as Map<String, Any>,
            )
        }

        // Some optional values are missing: use the synthetic constructor that applies the defaults
        val localConstructor = this.constructorRef
            ?: ArticleDetailRouteArguments::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // A missing articleUrl or storagePathPrefix still throws here. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            articleUrl ?: throw Util.missingProperty("articleUrl", "articleUrl", reader),
            storagePathPrefix
                ?: throw Util.missingProperty("storagePathPrefix", "storagePathPrefix", reader),
            localFile,
            trackingData,
            mask0,
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ArticleDetailRouteArguments?) {
        if (value_ == null) {
            // A null top-level value is rejected, so callers that need nulls must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleUrl")
        stringAdapter.toJson(writer, value_.articleUrl)
        writer.name("storagePathPrefix")
        stringAdapter.toJson(writer, value_.storagePathPrefix)
        writer.name("localFile")
        nullableStringAdapter.toJson(writer, value_.localFile)
        writer.name("trackingData")
        mapAdapter.toJson(writer, value_.trackingData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ArticleDetailRouteArguments"})"
    }
}
