/*
 * Converts between JSON objects and MobileEditionInfo in both directions, using one shared String
 * adapter and one shared Date adapter taken from the Moshi instance at construction. fromJson
 * collects seven known keys into nullable locals, skips any other key, and builds the entity only
 * after the object closes. It throws if a key holds null or is absent. toJson writes the same
 * seven keys in a fixed order. The JSON key "mobileEditionUrl" maps to the property path in both
 * directions.
 */
package nl.pellatix.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class MobileEditionInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MobileEditionInfo>() {
    /**
     * The position of each name sets the index that selectName returns in fromJson, from 0 for
     * "id" to 6 for "issueDate", so reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "mobileEditionUrl",
            "url",
            "assetBundleUrl",
            "publicationTime",
            "issueDate",
        )

    /**
     * Shared by all five string properties, even though it is requested under the name "id".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by publicationTime and issueDate; the wire format of dates is whatever the Date
     * adapter supplied by this Moshi instance produces and accepts.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "publicationTime",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"MobileEditionInfo"})"

    /**
     * A key present with a JSON null fails at once through unexpectedNull, while an absent key
     * fails only after the whole object is read, through missingProperty. A repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): MobileEditionInfo {
        var id: String? = null
        var title: String? = null
        var path: String? = null
        var url: String? = null
        var assetBundleUrl: String? = null
        var publicationTime: Date? = null
        var issueDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any name not in options, for example "extra" in {"id":"a","extra":1}.
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                }

                1 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )
                }

                // Errors report both the property name path and the JSON key mobileEditionUrl, so
                // messages point to the right place in the input.
                2 -> {
                    path =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "path",
                                "mobileEditionUrl",
                                reader,
                            )
                }

                3 -> {
                    url =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "url",
                                "url",
                                reader,
                            )
                }

                4 -> {
                    assetBundleUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "assetBundleUrl",
                                "assetBundleUrl",
                                reader,
                            )
                }

                5 -> {
                    publicationTime =
                        dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "publicationTime",
                                "publicationTime",
                                reader,
                            )
                }

                6 -> {
                    issueDate =
                        dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "issueDate",
                                "issueDate",
                                reader,
                            )
                }

                -1 -> {
                    // Dropping the unknown name and its entire value, including nested objects or
                    // arrays, leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the required-property checks below run only once the full
        // object is read.
        reader.endObject()
        // All seven properties are required; the checks run in argument order, so when several are
        // missing, the error names the first of them, starting with id.
        return MobileEditionInfo(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            title =
                title ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader,
                ),
            path =
                path ?: throw Util.missingProperty(
                    "path",
                    "mobileEditionUrl",
                    reader,
                ),
            url =
                url ?: throw Util.missingProperty(
                    "url",
                    "url",
                    reader,
                ),
            assetBundleUrl =
                assetBundleUrl ?: throw Util.missingProperty(
                    "assetBundleUrl",
                    "assetBundleUrl",
                    reader,
                ),
            publicationTime =
                publicationTime ?: throw Util.missingProperty(
                    "publicationTime",
                    "publicationTime",
                    reader,
                ),
            issueDate =
                issueDate ?: throw Util.missingProperty(
                    "issueDate",
                    "issueDate",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MobileEditionInfo?,
    ) {
        // Plain adapters reject null; wrapping with nullSafe() makes null be written as a JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // Mirrors fromJson, so a value written here reads back with the same path.
        writer.name("mobileEditionUrl")
        stringAdapter.toJson(writer, value_.path)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("assetBundleUrl")
        stringAdapter.toJson(writer, value_.assetBundleUrl)
        writer.name("publicationTime")
        dateAdapter.toJson(writer, value_.publicationTime)
        writer.name("issueDate")
        dateAdapter.toJson(writer, value_.issueDate)
        writer.endObject()
    }
}
