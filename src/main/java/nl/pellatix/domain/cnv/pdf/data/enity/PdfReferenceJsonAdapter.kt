/*
 * Converts PdfReference to and from a JSON object with five string keys. fromJson walks the object
 * once and matches each key against a fixed options table, storing its value in a local. It then
 * checks that all five keys were present before building the entity. toJson writes the same keys
 * in the same order. Both directions share one String adapter taken from the Moshi instance passed
 * in. The entity's File fields are never read or written and come back null.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PdfReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<PdfReference>() {
    /**
     * The index order here drives the when branches in fromJson, running from publicationDate as 0
     * to apiVersion as 4. Reordering this list means renumbering those branches.
     */
    private val options = JsonReader.Options.of("publicationDate", "publicationCode", "id", "s3Reference", "apiVersion")
    /**
     * One String adapter serves all five fields, each read and written as a JSON string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "publicationDateString")

    /**
     * The locals start null so the checks after the loop can tell a missing key from a present
     * one. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PdfReference {
        var publicationDateString: String? = null
        var publicationCode: String? = null
        var publicationId: String? = null
        var s3Reference: String? = null
        var apiVersionString: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    publicationDateString = stringAdapter.fromJson(reader)
                    if (publicationDateString == null) {
                        // An explicit JSON null fails at once, naming both the Kotlin property and
                        // the JSON key. Every branch below follows the same pattern.
                        throw Util.unexpectedNull("publicationDateString", "publicationDate", reader)
                    }
                }
                1 -> {
                    publicationCode = stringAdapter.fromJson(reader)
                    if (publicationCode == null) {
                        throw Util.unexpectedNull("publicationCode", "publicationCode", reader)
                    }
                }
                2 -> {
                    publicationId = stringAdapter.fromJson(reader)
                    if (publicationId == null) {
                        throw Util.unexpectedNull("publicationId", "id", reader)
                    }
                }
                3 -> {
                    s3Reference = stringAdapter.fromJson(reader)
                    if (s3Reference == null) {
                        throw Util.unexpectedNull("s3Reference", "s3Reference", reader)
                    }
                }
                4 -> {
                    apiVersionString = stringAdapter.fromJson(reader)
                    if (apiVersionString == null) {
                        throw Util.unexpectedNull("apiVersionString", "apiVersion", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in field order, so when several keys are absent, the first one in this
        // order is the one reported.
        if (publicationDateString == null) {
            throw Util.missingProperty("publicationDateString", "publicationDate", reader)
        }

        if (publicationCode == null) {
            throw Util.missingProperty("publicationCode", "publicationCode", reader)
        }

        if (publicationId == null) {
            throw Util.missingProperty("publicationId", "id", reader)
        }

        if (s3Reference == null) {
            throw Util.missingProperty("s3Reference", "s3Reference", reader)
        }

        if (apiVersionString == null) {
            throw Util.missingProperty("apiVersionString", "apiVersion", reader)
        }

        // The arguments follow the PdfReference constructor order, with both File slots passed as
        // null. Constructing the entity also runs its date and version parsing.
        return PdfReference(
            publicationDateString,
            publicationCode,
            null,
            null,
            publicationId,
            s3Reference,
            apiVersionString
        )
    }

    /**
     * Writing a null value throws, so nullable output needs this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PdfReference?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written in the same order as options, and the File fields are left out.
        writer.beginObject()
        writer.name("publicationDate")
        stringAdapter.toJson(writer, value.publicationDateString)
        writer.name("publicationCode")
        stringAdapter.toJson(writer, value.publicationCode)
        writer.name("id")
        stringAdapter.toJson(writer, value.publicationId)
        writer.name("s3Reference")
        stringAdapter.toJson(writer, value.s3Reference)
        writer.name("apiVersion")
        stringAdapter.toJson(writer, value.apiVersionString)
        writer.endObject()
    }

    /**
     * This label is what appears when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PdfReference)"
    }
}
