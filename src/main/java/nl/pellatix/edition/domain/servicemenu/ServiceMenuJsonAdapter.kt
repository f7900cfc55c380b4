/*
 * Converts a ServiceMenu to and from a JSON object whose only recognised key is "sections". The
 * section list goes through a Moshi list adapter, which uses whatever adapter the supplied Moshi
 * holds for ServiceMenuSection. Reading skips unknown keys and fails when "sections" is missing or
 * null; writing emits just that key.
 */
package nl.pellatix.edition.domain.servicemenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ServiceMenuJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceMenu>() {
    /**
     * Index 0 stands for "sections"; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sections")

    private val listOfServiceMenuSectionAdapter: JsonAdapter<List<ServiceMenuSection>> = moshi.adapter(Types.newParameterizedType(List::class.java, ServiceMenuSection::class.java), emptySet(), "sections")

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ServiceMenu").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): ServiceMenu = reader.nextServiceMenu { sections ->
        ServiceMenu(sections!!)
    }

    /**
     * The _set0 flag separates "never seen" from "seen", and a repeated "sections" key overwrites
     * the earlier value. For example, {"x":1,"sections":[]} skips "x" and builds a menu with no
     * sections, while {} reaches endObject and then throws missingProperty.
     */
    private inline fun JsonReader.nextServiceMenu(constructor: (List<ServiceMenuSection>?) -> ServiceMenu): ServiceMenu {
        var _v0: List<ServiceMenuSection>? = null
        var _set0: Boolean = false
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                0 -> {
                    // A JSON null here is rejected with unexpectedNull instead of being stored.
                    val newValue = listOfServiceMenuSectionAdapter.fromJson(this) ?: throw Util.unexpectedNull("sections", "sections", this)
                    _v0 = newValue
                    _set0 = true
                }
            }
        }
        // The object is closed before the constructor runs, so the reader is already past this
        // object when construction or the missing-property check happens.
        endObject()
        return constructor(
            if (_set0) {
                _v0
            } else {
                throw Util.missingProperty("sections", "sections", this)
            }
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ServiceMenu?) {
        // A null value is rejected here; writing nulls needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        listOfServiceMenuSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
