/*
 * A Moshi adapter that reads and writes TemplatesResponseRaw by hand. fromJson matches each key
 * against a fixed option table and stores the value in one nullable local per field. It builds the
 * object only when all four fields were seen. toJson writes the same four keys in the same order.
 * The adapters for the nested values are looked up from the Moshi instance once, when the adapter
 * is built.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TemplatesResponseRawJsonAdapter(moshi: Moshi) : JsonAdapter<TemplatesResponseRaw>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 3 depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reduced", "tracking", "templates", "auth")

    /**
     * Each field adapter is looked up once and reused for every read and write.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "reduced")

    private val trackingAdapter: JsonAdapter<Tracking> = moshi.adapter(Tracking::class.java, emptySet(), "tracking")

    private val listOfTemplateAdapter: JsonAdapter<List<Template>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Template::class.java), emptySet(), "templates")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "auth")

    override fun toString(): String = "GeneratedJsonAdapter(TemplatesResponseRaw)"

    override fun fromJson(reader: JsonReader): TemplatesResponseRaw {
        // The locals start as null so that, after the loop, a key that never appeared can be told
        // apart from one that did.
        var reduced: Boolean? = null
        var tracking: Tracking? = null
        var templates: List<Template>? = null
        var auth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in the options gives -1 and is skipped, so extra fields from the
            // server are ignored.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, naming the field and the reader's path. If
                // a key appears twice, the later value wins.
                0 -> reduced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reduced", "reduced", reader)
                1 -> tracking = trackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                2 -> templates = listOfTemplateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("templates", "templates", reader)
                3 -> auth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth", "auth", reader)
                -1 -> {
                    // Both the name and its value must be skipped so the reader stops at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the checks below, so a missing field is reported only after the
        // whole object has been read.
        reader.endObject()
        // A field that never appeared throws missingProperty. For example, an object without auth
        // fails here even when the other three parsed.
        return TemplatesResponseRaw(
            reduced = reduced ?: throw Util.missingProperty("reduced", "reduced", reader),
            tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
            templates = templates ?: throw Util.missingProperty("templates", "templates", reader),
            auth = auth ?: throw Util.missingProperty("auth", "auth", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TemplatesResponseRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The four keys are written in the same order as the options, each value through its
        // field's adapter.
        writer.beginObject()
        writer.name("reduced")
        booleanAdapter.toJson(writer, value_.reduced)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value_.tracking)
        writer.name("templates")
        listOfTemplateAdapter.toJson(writer, value_.templates)
        writer.name("auth")
        stringAdapter.toJson(writer, value_.auth)
        writer.endObject()
    }
}
