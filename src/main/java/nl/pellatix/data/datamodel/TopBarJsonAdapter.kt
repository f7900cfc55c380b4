/*
 * Reads and writes TopBar as a JSON object for Moshi. fromJson matches keys against options by
 * index and keeps the latest value of each in locals. It then calls the TopBar constructor
 * directly, since no parameter relies on a default. Only height is required, and the other three
 * may be missing or null. toJson writes all four names in constructor order.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class should not be modified as it is generated upon compilation.
 * @see TopBar
 */
class TopBarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopBar>() {

    /**
     * The index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("height", "customTitle", "teaser", "balcony")

    private val topBarHeightAdapter: JsonAdapter<TopBarHeight> =
        moshi.adapter(TopBarHeight::class.java, emptySet(), "height")

    private val nullableTopBarCustomTitleAdapter: JsonAdapter<TopBarCustomTitle?> =
        moshi.adapter(TopBarCustomTitle::class.java, emptySet(), "customTitle")

    /**
     * A single Any adapter serves both teaser and balcony. It turns arbitrary JSON into generic
     * values such as maps, lists, strings, doubles and booleans.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "teaser")

    /**
     * The capacity of 28 is the exact length of GeneratedJsonAdapter(TopBar).
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("TopBar").append(')')
    }

    override fun fromJson(reader: JsonReader): TopBar {
        var height: TopBarHeight? = null
        var customTitle: TopBarCustomTitle? = null
        var teaser: Any? = null
        var balcony: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // Besides null, a string that names no TopBarHeight constant also makes the read
                // fail.
                0 -> {
                    // Will throw an exception if any non-nullable property is `null`
                    height = topBarHeightAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("height", "height", reader)
                }

                // A string that matches no constant fails the read, while null or absence leaves
                // customTitle null.
                1 -> customTitle = nullableTopBarCustomTitleAdapter.fromJson(reader)
                2 -> teaser = nullableAnyAdapter.fromJson(reader)
                3 -> balcony = nullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A missing height throws missingProperty only after the whole object has been consumed.
        return TopBar(
            height = height ?: throw Util.missingProperty("height", "height", reader),
            customTitle = customTitle,
            teaser = teaser,
            balcony = balcony,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopBar?) {
        // Nullable values must be wrapped with nullSafe(), because this adapter always writes an
        // object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        topBarHeightAdapter.toJson(writer, value_.height)
        writer.name("customTitle")
        nullableTopBarCustomTitleAdapter.toJson(writer, value_.customTitle)
        writer.name("teaser")
        nullableAnyAdapter.toJson(writer, value_.teaser)
        writer.name("balcony")
        nullableAnyAdapter.toJson(writer, value_.balcony)
        writer.endObject()
    }
}
