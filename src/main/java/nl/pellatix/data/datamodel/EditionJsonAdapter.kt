/*
 * Converts Edition objects to and from JSON with Moshi, mapping the JSON key "_id" to the id
 * property. Reading gathers fields in any order and skips unknown keys. It requires only id and
 * issueDate; the two lists stay null when they are absent or null. Nested Section and
 * CompositeProduction elements go through list adapters that the Moshi instance must be able to
 * build. Writing emits the four keys in a fixed order.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edition>() {
    /**
     * The branch indices in fromJson follow this order. "_id" is the JSON name, not "id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "sections",
        "compositeProductions", "issueDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java),
        emptySet(), "sections")

    private val nullableListOfCompositeProductionAdapter: JsonAdapter<List<CompositeProduction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        CompositeProduction::class.java), emptySet(), "compositeProductions")

    /**
     * Long::class.java is the primitive long type, so issueDate is read as a JSON number through
     * Moshi's built-in long adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "issueDate")

    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Edition").append(')')
    }

    public override fun fromJson(reader: JsonReader): Edition {
        var id: String? = null
        var sections: List<Section>? = null
        var compositeProductions: List<CompositeProduction>? = null
        var issueDate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)
                }

                // An absent key and an explicit null both leave sections null, and Edition is then
                // built with that null directly.
                1 -> {
                    sections = nullableListOfSectionAdapter.fromJson(reader)
                }

                2 -> {
                    compositeProductions = nullableListOfCompositeProductionAdapter.fromJson(reader)
                }

                3 -> {
                    issueDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueDate",
                        "issueDate", reader)
                }
            }
        }
        reader.endObject()
        // Missing required keys throw missingProperty naming the JSON key. For example, a document
        // without "_id" fails even if it has an "id" key, because "id" is skipped as unknown.
        return Edition(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            sections = sections,
            compositeProductions = compositeProductions,
            issueDate = issueDate ?: throw Util.missingProperty("issueDate", "issueDate", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Edition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes "_id" rather than "id", so output read back by fromJson maps to id again.
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sections")
        nullableListOfSectionAdapter.toJson(writer, value.sections)
        writer.name("compositeProductions")
        nullableListOfCompositeProductionAdapter.toJson(writer, value.compositeProductions)
        writer.name("issueDate")
        longAdapter.toJson(writer, value.issueDate)
        writer.endObject()
    }
}
