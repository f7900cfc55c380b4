/*
 * Reads and writes MyEnvironmentAction as a JSON object with one named string field. Reading walks
 * every member and matches its name against a pre-built options table. Names not in the table are
 * skipped, so extra fields are ignored and a missing field leaves action null. Writing emits the
 * field name followed by the value, which may be null.
 */
package nl.pellatix.edition.component.web.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class MyEnvironmentActionMessageReceiverJSInterface_MyEnvironmentActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyEnvironmentActionMessageReceiverJSInterface.MyEnvironmentAction>() {
    /**
     * Index 0 of this table stands for the only known name, and selectName returns that index on a
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mijn-omgeving-action")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "action")

    override fun toString(): String = buildString(87) {
        append("GeneratedJsonAdapter(").append("MyEnvironmentActionMessageReceiverJSInterface.MyEnvironmentAction").append(')')
    }

    @Suppress("DEPRECATION", "VisibleForTests")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MyEnvironmentActionMessageReceiverJSInterface.MyEnvironmentAction {
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the name appears more than once, the last value read wins.
                0 -> action = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped, which keeps the reader positioned
                    // at the next member.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyEnvironmentActionMessageReceiverJSInterface.MyEnvironmentAction(
            action = action
        )
    }

    @Suppress("VisibleForTests")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MyEnvironmentActionMessageReceiverJSInterface.MyEnvironmentAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mijn-omgeving-action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
